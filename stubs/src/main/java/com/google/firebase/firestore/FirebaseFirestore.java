// Stand-in for Cloud Firestore (not served by any registry): one in-memory document store per process, results as Tasks on the main thread.
package com.google.firebase.firestore;


import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Document data by document path ("coleccion/doc/subcoleccion/doc"). */
    final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    /** Active query listeners. */
    final List<Query.Registration> listeners = new ArrayList<>();

    /** Paths whose documents the server refuses to read or write (set by a test's own call). */
    final List<String> refusedPaths = new ArrayList<>();

    public static synchronized FirebaseFirestore getInstance() {
        // Needs no FirebaseApp here; Firestore's getInstance throws IllegalStateException if the
        // default app is not initialized.
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public static FirebaseFirestore b() {
        return getInstance();
    }

    /** Drops every document and listener (for tests). */
    public static synchronized void reset() {
        instance = null;
    }

    /** Stands for the server's security rules refusing every call on this document or collection and below (tests). */
    public void refuse(String path) {
        refusedPaths.add(path);
    }

    /** PERMISSION_DENIED for a refused path, else null. */
    FirebaseFirestoreException refusal(String path) {
        for (String refused : refusedPaths) {
            if (path.equals(refused) || path.startsWith(refused + "/")) {
                return new FirebaseFirestoreException("PERMISSION_DENIED: Missing or insufficient permissions.",
                        FirebaseFirestoreException.Code.PERMISSION_DENIED);
            }
        }
        return null;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public CollectionReference a(String collectionPath) {
        return collection(collectionPath);
    }

    /** Stores a document's new data (null deletes it) and tells the listeners of its collection. */
    void write(String path, Map<String, Object> data) {
        if (data == null) {
            documents.remove(path);
        } else {
            documents.put(path, data);
        }
        String parent = path.substring(0, path.lastIndexOf('/'));
        for (Query.Registration registration : new ArrayList<>(listeners)) {
            // Fires on any write in the collection, even one leaving the result unchanged;
            // Firestore sends no event then.
            if (registration.query.path.equals(parent)) {
                registration.fire();
            }
        }
    }


    /** Copies a value as Firestore stores it: integers as Long, floats as Double, the server timestamp as the time of the write. */
    static Object store(Object value) {
        // Becomes the client clock at once here; Firestore's server sets it, and a local snapshot
        // shows null until then.
        if (value instanceof FieldValue) {
            return Timestamp.now();
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                copy.put(String.valueOf(entry.getKey()), store(entry.getValue()));
            }
            return copy;
        }
        if (value instanceof Iterable) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (Iterable<?>) value) {
                copy.add(store(item));
            }
            return copy;
        }
        // Other objects are kept as they are; Firestore turns a custom class into a map of its
        // properties.
        return value;
    }

    /** The value at a dot-separated field path, or null. */
    static Object field(Map<String, Object> data, String fieldPath) {
        Object value = data;
        for (String part : parts(fieldPath)) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(part);
        }
        return value;
    }

    /** The parts of a field path; like Firestore, an empty path or an empty part is refused. */
    private static String[] parts(String fieldPath) {
        if (fieldPath.isEmpty() || fieldPath.startsWith(".") || fieldPath.endsWith(".") || fieldPath.contains("..")) {
            throw new IllegalArgumentException("Invalid field path (" + fieldPath + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
        }
        return fieldPath.split("\\.");
    }

    /** Sets the value at a dot-separated field path, creating the maps on the way. */
    @SuppressWarnings("unchecked")
    static void setField(Map<String, Object> data, String fieldPath, Object value) {
        String[] parts = parts(fieldPath);
        Map<String, Object> map = data;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = map.get(parts[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                map.put(parts[i], next);
            }
            map = (Map<String, Object>) next;
        }
        map.put(parts[parts.length - 1], value);
    }

    /** Equality as Firestore compares values: numbers by value. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    /** Firestore's ordering: null, booleans, numbers, timestamps, strings, then other values. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        } else if (value instanceof Boolean) {
            return 1;
        } else if (value instanceof Number) {
            return 2;
        } else if (value instanceof Timestamp) {
            return 3;
        } else if (value instanceof String) {
            return 4;
        }
        // All other types share one rank, while Firestore further orders bytes, references,
        // geopoints, arrays, then maps.
        return 5;
    }
}
