// Stand-in for Firestore's ListenerRegistration: what addSnapshotListener returns (the app keeps none).
package com.google.firebase.firestore;

public interface ListenerRegistration {
}
