// Declaration for library-copy code (Firestore registrar): its component factory hands on to the stand-in's FirebaseFirestore.getInstance(); no app job reaches it.
package com.google.firebase.firestore;

public final class FirestoreRegistrar {
    private FirestoreRegistrar() {
    }

    public static Object a(S2.o_2 container) {
        return FirebaseFirestore.getInstance();
    }
}
