// Adapter: k4.d_2 is kotlin.Pair under its R8 name; a holder of the real Pair, as Pair is final.
package k4;

public final class d_2 {
    public final kotlin.Pair pair;

    public d_2(Object first, Object second) {
        pair = new kotlin.Pair(first, second);
    }
}
