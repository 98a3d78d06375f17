// Adapter: app.collections.MapUtils is kotlin.collections.MapsKt under another name; unwraps the ValuePair holders and hands on to mapOf/hashMapOf.
package app.collections;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapUtils {
    public static Map mapOfPairs(app.core.ValuePair[] pairs) {
        Pair[] out = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            out[i] = pairs[i].pair;
        }
        return MapsKt.mapOf(out);
    }

    public static Map mapOfPair(app.core.ValuePair pair) {
        return MapsKt.mapOf(pair.pair);
    }

    public static Map mapOfPairs(app.lang.ValuePair... pairs) {
        return MapsKt.mapOf(unwrap(pairs));
    }

    public static HashMap hashMapOfPairs(app.lang.ValuePair[] pairs) {
        return MapsKt.hashMapOf(unwrap(pairs));
    }

    private static Pair[] unwrap(app.lang.ValuePair[] pairs) {
        Pair[] out = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            out[i] = pairs[i].pair;
        }
        return out;
    }
}
