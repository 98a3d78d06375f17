// Alias: R8 name of firebase-auth's FirebaseUser implementation; a subclass of the stand-in whose field b holds the uid (b.a).
package S2;

import com.google.firebase.auth.FirebaseUser;

public class d_2 extends FirebaseUser {
    public final Uid b;

    protected d_2(String uid) {
        super(uid);
        b = new Uid(uid);
    }

    public static final class Uid {
        public final String a;

        Uid(String uid) {
            a = uid;
        }
    }
}
