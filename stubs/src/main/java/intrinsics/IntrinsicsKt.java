// Adapter: intrinsics.IntrinsicsKt is kotlin.jvm.internal.Intrinsics under another name; each member hands on to it.
package intrinsics;

import kotlin.jvm.internal.Intrinsics;

public final class IntrinsicsKt {
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
