// Stand-in for firebase-auth's FirebaseAuthException (not served): base of the auth failures.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    /**
     * Takes no error code here, unlike firebase-auth's (code, message) constructor behind
     * getErrorCode().
     */
    public FirebaseAuthException(String message) {
        super(message);
    }
}
