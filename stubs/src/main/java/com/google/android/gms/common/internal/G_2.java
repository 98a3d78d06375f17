// Adapter: R8 name under which the code calls com.google.android.gms.common.internal.Preconditions.checkNotEmpty (d).
package com.google.android.gms.common.internal;

public final class G_2 {
    private G_2() {
    }

    public static String d(String string) {
        return Preconditions.checkNotEmpty(string);
    }
}
