// Stand-in for firebase-auth's FirebaseAuthRecentLoginRequiredException (not served): sign-in too old for a sensitive change.
package com.google.firebase.auth;

public class FirebaseAuthRecentLoginRequiredException extends FirebaseAuthException {
    public FirebaseAuthRecentLoginRequiredException(String message) {
        super(message);
    }
}
