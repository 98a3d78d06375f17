/*
 * Immutable value for one inbox row; NewestFirstComparator orders rows by its time field.
 */
package model;

import com.google.firebase.Timestamp;

/**
 * One inbox row: the other user's id and name, the last message, its time, the reservation id
 * and the tour name. The row shows the tour name as title, the client name as client and the last
 * message as subtitle.
 */
public final class ConversationSummary {

    public final String clientId;
    public final String clientName;
    /**
     * Same value as clientName, kept under a second name for the row's client text.
     */
    public final String client;
    public final String subtitle;
    /**
     * May be null; the comparator puts such rows last.
     */
    public final Timestamp time;
    public final String reservationId;
    public final String title;

    /**
     * The parameter names differ from the field names: lastMessage becomes subtitle and tourName
     * becomes title.
     */
    public ConversationSummary(String clientId, String clientName, String lastMessage, Timestamp time, String reservationId, String tourName) {
        this.clientId = clientId;
        this.clientName = clientName;
        this.client = clientName;
        this.subtitle = lastMessage;
        this.time = time;
        this.reservationId = reservationId;
        this.title = tourName;
    }
}
