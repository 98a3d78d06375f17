// Stand-in for Firestore's FieldValue: the server-timestamp sentinel, stored as the time of the write.
package com.google.firebase.firestore;

public final class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue();

    private FieldValue() {
    }

    /**
     * The only sentinel here; Firestore also has delete(), increment(), arrayUnion() and
     * arrayRemove().
     */
    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
