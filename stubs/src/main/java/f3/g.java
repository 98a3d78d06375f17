// Alias: R8 name of Firestore's DocumentReference, kept as its base type; its short members hand on to the public calls.
package f3;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.SetOptions;

public abstract class g {
    public abstract CollectionReference collection(String collectionPath);

    public abstract Task<DocumentSnapshot> get();

    public abstract Task<Void> set(Object data, SetOptions options);

    public abstract Task<Void> delete();

    public abstract Task<Void> update(String field, Object value, Object... moreFieldsAndValues);

    public CollectionReference a(String collectionPath) {
        return collection(collectionPath);
    }

    public Task<Void> b() {
        return delete();
    }

    public Task<DocumentSnapshot> c() {
        return get();
    }

    public Task<Void> d(Object data, SetOptions options) {
        return set(data, options);
    }
}
