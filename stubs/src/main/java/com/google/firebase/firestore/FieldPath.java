// Stand-in for Firestore's FieldPath: the code names the class (an import) but calls none of its members.
package com.google.firebase.firestore;

public final class FieldPath {
    private FieldPath() {
    }
}
