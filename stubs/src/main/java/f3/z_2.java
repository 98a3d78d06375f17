// Alias: R8 name of Firestore's QuerySnapshot, kept as its base type for the casts that use it.
package f3;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.List;

public abstract class z_2 implements Iterable<QueryDocumentSnapshot> {
    public abstract boolean isEmpty();

    public abstract int size();

    public abstract List<DocumentSnapshot> getDocuments();
}
