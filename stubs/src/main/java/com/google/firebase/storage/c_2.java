// Alias: R8 name of firebase-storage's FirebaseStorage, kept as the stand-in's base; a() and c() hand on to getInstance() and getReference().
package com.google.firebase.storage;

public abstract class c_2 {
    public static FirebaseStorage a() {
        return FirebaseStorage.getInstance();
    }

    public abstract StorageReference getReference();

    public abstract StorageReference getReferenceFromUrl(String url);

    public StorageReference c() {
        return getReference();
    }
}
