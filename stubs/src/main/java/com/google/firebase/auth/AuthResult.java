// Stand-in for firebase-auth's AuthResult (not served): the outcome of a sign-in or sign-up.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
