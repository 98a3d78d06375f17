// Adapter: app.runtime.Checks is kotlin.jvm.internal.Intrinsics under another name; each member hands on to it.
package app.runtime;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
