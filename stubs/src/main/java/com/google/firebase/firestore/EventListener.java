// Stand-in for Firestore's EventListener: receives a snapshot, or the error that ended the listening.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
