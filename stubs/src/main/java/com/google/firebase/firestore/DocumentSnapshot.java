// Stand-in for Firestore's DocumentSnapshot: one document's data as read, with typed getters over dot-separated field paths.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Map;

public class DocumentSnapshot extends f3.h_2 {
    private final DocumentReference reference;
    /** The document's data, null when it does not exist. */
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    @Override
    public boolean exists() {
        return data != null;
    }

    @Override
    public String getId() {
        return reference.getId();
    }

    @Override
    public DocumentReference getReference() {
        return reference;
    }

    /** A copy of the data, or null when the document does not exist. */
    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) FirebaseFirestore.store(data);
    }

    @Override
    public Object get(String field) {
        return data == null ? null : FirebaseFirestore.field(data, field);
    }

    /** The value as the given class; a value of another type throws ClassCastException. */
    @Override
    public <T> T get(String field, Class<T> valueType) {
        // Only a cast here; Firestore instead maps a stored map onto a custom class.
        return valueType.cast(get(field));
    }

    @Override
    public String getString(String field) {
        Object value = get(field);
        // Another type gives null here, as in getDouble and getTimestamp; Firestore throws a
        // RuntimeException instead.
        return value instanceof String ? (String) value : null;
    }

    @Override
    public Double getDouble(String field) {
        Object value = get(field);
        return value instanceof Number ? ((Number) value).doubleValue() : null;
    }

    @Override
    public Timestamp getTimestamp(String field) {
        Object value = get(field);
        return value instanceof Timestamp ? (Timestamp) value : null;
    }
}
