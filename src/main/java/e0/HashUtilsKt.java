/*
 * String helpers for hand-written hashCode and toString methods: one folds a text's hash into a
 * running value, the other finishes a builder.
 */
package e0;

/** Steps shared by the value classes' hashCode and toString. */
public final class HashUtilsKt {

    /** Adds the text's hash to the running value, then multiplies by the factor. */
    public static int hashStep(int value, int factor, String text) {
        return (value + text.hashCode()) * factor;
    }

    /** Appends both texts and returns the whole builder's text. */
    public static String appendClosing(StringBuilder builder, String text, String end) {
        builder.append(text);
        builder.append(end);
        return builder.toString();
    }

    public static String appendAll(StringBuilder builder, String text, String end) {
        return appendClosing(builder, text, end);
    }
}
