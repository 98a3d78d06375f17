// Adapter: app.core.ValuePair is kotlin.Pair under another name; a holder of the real Pair, as Pair is final.
package app.core;

public final class ValuePair {
    public final kotlin.Pair pair;

    public ValuePair(Object first, Object second) {
        pair = new kotlin.Pair(first, second);
    }
}
