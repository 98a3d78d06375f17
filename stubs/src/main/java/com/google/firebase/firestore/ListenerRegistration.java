// Stand-in for Firestore's ListenerRegistration: what addSnapshotListener returns; remove() stops the events.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
