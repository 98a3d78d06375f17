// Alias: R8 name of Firestore's SetOptions; b is the plain (overwriting) set.
package f3;

import com.google.firebase.firestore.SetOptions;

public final class B_2 {
    public static final SetOptions b = SetOptions.OVERWRITE;
}
