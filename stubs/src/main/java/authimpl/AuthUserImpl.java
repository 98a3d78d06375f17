// Alias: another name of firebase-auth's FirebaseUser implementation; the class the stand-in FirebaseAuth creates, whose field info holds the uid (info.uid).
package authimpl;

public class AuthUserImpl extends S2.d_2 {
    public final Info info;

    public AuthUserImpl(String uid) {
        super(uid);
        info = new Info(uid);
    }

    public static final class Info {
        public final String uid;

        Info(String uid) {
            this.uid = uid;
        }
    }
}
