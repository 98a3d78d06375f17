// Adapter: E4.e_2 is kotlin.text.StringsKt under its R8 name (h0 = trim).
package E4;

import kotlin.text.StringsKt;

public final class e_2 {
    public static CharSequence h0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
