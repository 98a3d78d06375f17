// Stand-in for FirebaseFirestoreException: a failed Firestore call.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    public enum Code { NOT_FOUND, PERMISSION_DENIED }

    /**
     * The code is dropped here; Firestore's exception keeps it for getCode().
     */
    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
    }
}
