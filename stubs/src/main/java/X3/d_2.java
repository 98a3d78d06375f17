// Declaration for library-copy code (Guava Preconditions under its R8 name); no app job reaches it.
package X3;

import com.google.common.base.Preconditions;

public final class d_2 {
    private d_2() {
    }

    public static void r(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }
}
