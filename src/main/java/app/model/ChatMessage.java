/*
 * Wraps one chat message as three final values. It is built either directly or from a Firestore
 * document's field map through fromData.
 */
package app.model;

import com.google.firebase.Timestamp;

import java.util.Map;

/**
 * One message of mensajes/{chatId}/conversacion: its text, the uid of its author and the time the
 * server stamped on it (null until the server time is known).
 */
public final class ChatMessage {

    public final String texto;
    public final String autorId;
    public final Timestamp timestamp;

    public ChatMessage(String texto, String autorId, Timestamp timestamp) {
        this.texto = texto;
        this.autorId = autorId;
        this.timestamp = timestamp;
    }

    /** Builds a message from a document's data; a missing text or author becomes "". */
    public static ChatMessage fromData(Map data) {
        Object texto = data.get("texto");
        Object autorId = data.get("autorId");
        Object timestamp = data.get("timestamp");
        // A field that is missing or of another type falls back to a default instead of throwing.
        // For example, a text stored as a number becomes "", and any timestamp value that is not a
        // Timestamp becomes null.
        return new ChatMessage(texto instanceof String ? (String) texto : "", autorId instanceof String ? (String) autorId : "", timestamp instanceof Timestamp ? (Timestamp) timestamp : null);
    }
}
