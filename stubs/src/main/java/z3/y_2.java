// Declaration for library-copy code (firebase-messaging WakeLockHolder internal); no app job reaches it.
package z3;

import android.content.Intent;

public final class y_2 {
    private y_2() {
    }

    public static void b(Intent intent) {
        throw new UnsupportedOperationException("firebase-messaging wake locks are internal to the library");
    }
}
