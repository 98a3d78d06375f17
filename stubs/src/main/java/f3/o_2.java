// Alias: R8 name of Firestore's server-timestamp FieldValue; a holds FieldValue.serverTimestamp().
package f3;

import com.google.firebase.firestore.FieldValue;

public final class o_2 {
    public static final FieldValue a = FieldValue.serverTimestamp();
}
