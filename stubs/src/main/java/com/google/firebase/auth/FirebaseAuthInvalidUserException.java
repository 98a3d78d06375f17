// Stand-in for firebase-auth's FirebaseAuthInvalidUserException (not served): unknown or deleted account.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String message) {
        super(message);
    }
}
