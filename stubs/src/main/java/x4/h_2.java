// Adapter: x4.h_2 is kotlin.jvm.internal.Intrinsics under its R8 name; each member hands on to it.
package x4;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void g(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
