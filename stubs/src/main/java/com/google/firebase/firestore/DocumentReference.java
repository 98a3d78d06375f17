// Stand-in for Firestore's DocumentReference: reads, writes and deletes one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInTasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference extends f3.g {
    final FirebaseFirestore firestore;
    /** Path of the document ("coleccion/doc/..."). */
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    @Override
    public Task<DocumentSnapshot> get() {
        if (firestore.refusal(path) != null) {
            return StandInTasks.complete(null, firestore.refusal(path));
        }
        return StandInTasks.complete(new DocumentSnapshot(this, firestore.documents.get(path)), null);
    }

    public Task<Void> set(Object data) {
        return set(data, SetOptions.OVERWRITE);
    }

    /** Overwrites the document, or with SetOptions.merge() merges the given fields (nested maps too) into it. */
    @Override
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data, SetOptions options) {
        if (firestore.refusal(path) != null) {
            return StandInTasks.complete(null, firestore.refusal(path));
        }
        Map<String, Object> stored = (Map<String, Object>) FirebaseFirestore.store(data);
        Map<String, Object> old = firestore.documents.get(path);
        if (options.merge && old != null) {
            Map<String, Object> merged = (Map<String, Object>) FirebaseFirestore.store(old);
            merge(merged, stored);
            stored = merged;
        }
        firestore.write(path, stored);
        return StandInTasks.complete(null, null);
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> into, Map<String, Object> from) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            Object current = into.get(entry.getKey());
            if (current instanceof Map && entry.getValue() instanceof Map) {
                merge((Map<String, Object>) current, (Map<String, Object>) entry.getValue());
            } else {
                into.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /** Sets the given fields (dot paths) of an existing document; fails with NOT_FOUND when there is none. */
    @Override
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put(field, value);
        // An unpaired last argument is dropped here, where Firestore throws
        // IllegalArgumentException for an odd count; the cast also refuses FieldPath keys, which
        // Firestore takes.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            fields.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(fields);
    }

    @SuppressWarnings("unchecked")
    public Task<Void> update(Map<String, Object> data) {
        if (firestore.refusal(path) != null) {
            return StandInTasks.complete(null, firestore.refusal(path));
        }
        Map<String, Object> old = firestore.documents.get(path);
        if (old == null) {
            return StandInTasks.complete(null, new FirebaseFirestoreException(
                    "No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND));
        }
        Map<String, Object> updated = (Map<String, Object>) FirebaseFirestore.store(old);
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            FirebaseFirestore.setField(updated, entry.getKey(), FirebaseFirestore.store(entry.getValue()));
        }
        firestore.write(path, updated);
        return StandInTasks.complete(null, null);
    }

    @Override
    public Task<Void> delete() {
        if (firestore.refusal(path) != null) {
            return StandInTasks.complete(null, firestore.refusal(path));
        }
        firestore.write(path, null);
        return StandInTasks.complete(null, null);
    }
}
