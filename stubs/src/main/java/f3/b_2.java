// Alias: R8 name of Firestore's CollectionReference, kept as an interface it implements; j hands on to document(path).
package f3;

import com.google.firebase.firestore.DocumentReference;

public interface b_2 {
    DocumentReference document(String documentPath);

    default DocumentReference j(String documentPath) {
        return document(documentPath);
    }
}
