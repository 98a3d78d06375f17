// Stand-in for firebase-auth's FirebaseAuthUserCollisionException (not served): e-mail already taken.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String message) {
        super(message);
    }
}
