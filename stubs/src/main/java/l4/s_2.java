// Adapter: l4.s_2 is kotlin.collections.MapsKt under its R8 name; unwraps the k4.d_2 holders and hands on to mapOf/hashMapOf.
package l4;

import java.util.HashMap;
import java.util.Map;

import k4.d_2;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class s_2 {
    public static Map A(d_2... pairs) {
        return MapsKt.mapOf(unwrap(pairs));
    }

    public static HashMap x(d_2[] pairs) {
        return MapsKt.hashMapOf(unwrap(pairs));
    }

    private static Pair[] unwrap(d_2[] pairs) {
        Pair[] out = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            out[i] = pairs[i].pair;
        }
        return out;
    }
}
