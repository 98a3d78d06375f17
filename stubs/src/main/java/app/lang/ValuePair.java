// Adapter: app.lang.ValuePair is kotlin.Pair under another name; a holder of the real Pair, as Pair is final.
package app.lang;

public final class ValuePair {
    public final kotlin.Pair pair;

    public ValuePair(Object first, Object second) {
        pair = new kotlin.Pair(first, second);
    }
}
