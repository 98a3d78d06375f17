// Stand-in for Firestore's Query: the documents of one collection, filtered, ordered and limited, read once or listened to.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInTasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    /** Path of the collection the query reads. */
    final String path;
    private final List<Clause> filters;
    private final List<Clause> orders;
    private final long limit;

    Query(FirebaseFirestore firestore, String path) {
        this(firestore, path, new ArrayList<>(), new ArrayList<>(), -1);
    }

    private Query(FirebaseFirestore firestore, String path, List<Clause> filters, List<Clause> orders, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Clause> more = new ArrayList<>(filters);
        more.add(new Clause(field, false, FirebaseFirestore.store(value)));
        return new Query(firestore, path, more, orders, limit);
    }

    public Query whereArrayContains(String field, Object value) {
        List<Clause> more = new ArrayList<>(filters);
        // Several array-contains filters are accepted here; Firestore throws
        // IllegalArgumentException for a second one.
        more.add(new Clause(field, true, FirebaseFirestore.store(value)));
        return new Query(firestore, path, more, orders, limit);
    }

    public Query orderBy(String field, Direction direction) {
        List<Clause> more = new ArrayList<>(orders);
        more.add(new Clause(field, direction == Direction.DESCENDING, null));
        return new Query(firestore, path, filters, more, limit);
    }

    public Query limit(long limit) {
        // Any value is taken, a negative one meaning no limit and zero an empty result; Firestore
        // throws IllegalArgumentException unless it is positive.
        return new Query(firestore, path, filters, orders, limit);
    }

    public Task<QuerySnapshot> get() {
        if (firestore.refusal(path) != null) {
            return StandInTasks.complete(null, firestore.refusal(path));
        }
        return StandInTasks.complete(snapshot(), null);
    }

    public Task<QuerySnapshot> b() {
        return get();
    }

    /** The listener gets the current result at once, then again after every write in the collection. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Registration registration = new Registration(this, listener);
        firestore.listeners.add(registration);
        registration.fire();
        return registration;
    }

    QuerySnapshot snapshot() {
        String prefix = path + "/";
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : firestore.documents.tailMap(prefix).entrySet()) {
            String key = entry.getKey();
            if (!key.startsWith(prefix)) {
                break;
            }
            if (key.indexOf('/', prefix.length()) < 0 && matches(entry.getValue())) {
                found.add(new QueryDocumentSnapshot(new DocumentReference(firestore, key), entry.getValue()));
            }
        }
        found.sort((a, b) -> {
            for (Clause order : orders) {
                int result = FirebaseFirestore.compare(a.get(order.field), b.get(order.field));
                if (result != 0) {
                    return order.flag ? -result : result;
                }
            }
            return 0;
        });
        if (limit >= 0 && found.size() > limit) {
            found = new ArrayList<>(found.subList(0, (int) limit));
        }
        return new QuerySnapshot(found);
    }

    private boolean matches(Map<String, Object> data) {
        for (Clause filter : filters) {
            Object value = FirebaseFirestore.field(data, filter.field);
            if (filter.flag) {
                boolean contained = false;
                if (value instanceof List) {
                    for (Object item : (List<?>) value) {
                        contained |= FirebaseFirestore.same(item, filter.value);
                    }
                }
                if (!contained) {
                    return false;
                }
            } else if (!FirebaseFirestore.same(value, filter.value)) {
                return false;
            }
        }
        // A document without an ordered field is left out, as Firestore does.
        for (Clause order : orders) {
            if (FirebaseFirestore.field(data, order.field) == null) {
                return false;
            }
        }
        return true;
    }

    /** A filter (flag = array-contains, else equality) or an ordering (flag = descending). */
    private static final class Clause {
        final String field;
        final boolean flag;
        final Object value;

        Clause(String field, boolean flag, Object value) {
            this.field = field;
            this.flag = flag;
            this.value = value;
        }
    }

    static final class Registration implements ListenerRegistration {
        final Query query;
        private final EventListener<QuerySnapshot> listener;

        Registration(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        void fire() {
            QuerySnapshot snapshot = query.snapshot();
            // Refused paths are never checked here, so the listener always gets data where
            // Firestore would send PERMISSION_DENIED and stop.
            StandInTasks.post(() -> listener.onEvent(snapshot, null));
        }

        @Override
        public void remove() {
            query.firestore.listeners.remove(this);
        }
    }
}
