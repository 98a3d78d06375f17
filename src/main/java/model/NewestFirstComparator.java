/*
 * Orders ConversationSummary values by time, newest first, for sorting the inbox.
 */
package model;

import java.util.Comparator;
import java.util.Date;

import com.google.firebase.Timestamp;

/**
 * Comparator selected by kind. Kind 2 orders inbox conversations newest first; a conversation
 * without a time goes last.
 */
public final class NewestFirstComparator implements Comparator {
    public final int kind;

    public NewestFirstComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // This is a raw Comparator, so any other element type throws ClassCastException here.
        Timestamp firstTime = ((ConversationSummary) first).time;
        Timestamp secondTime = ((ConversationSummary) second).time;
        Date firstDate = firstTime != null ? firstTime.toDate() : null;
        Date secondDate = secondTime != null ? secondTime.toDate() : null;
        // A null time sorts after any real one. Two nulls compare equal, so they keep their order
        // under a stable sort such as List.sort.
        if (firstDate == null) {
            return secondDate == null ? 0 : 1;
        }
        if (secondDate == null) {
            return -1;
        }
        // The order is reversed: first at 10:00 and second at 11:00 gives a positive result, so
        // the 11:00 conversation comes first.
        return secondDate.compareTo(firstDate);
    }
}
