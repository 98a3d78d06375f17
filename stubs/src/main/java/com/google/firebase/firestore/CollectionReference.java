// Stand-in for Firestore's CollectionReference: a query over all of a collection's documents that also names and adds them.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;

public class CollectionReference extends Query implements f3.b_2 {
    private static final String ID_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document(String documentPath) {
        // Joined unchecked here; Firestore throws IllegalArgumentException for an empty path or
        // one naming a collection.
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    /** A new document with an automatic id of 20 letters and digits. */
    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARACTERS.charAt(RANDOM.nextInt(ID_CHARACTERS.length())));
        }
        return document(id.toString());
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = document();
        return reference.set(data).onSuccessTask(unused -> com.google.android.gms.tasks.Tasks.forResult(reference));
    }
}
