// Adapter: app.support.IntrinsicsKt is kotlin.jvm.internal.Intrinsics under another name (throwUninitialized only).
package app.support;

import kotlin.jvm.internal.Intrinsics;

public final class IntrinsicsKt {
    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
