/*
 * Builds small strings and log lines for the screens. textOf turns a field's text into a String
 * and strips blanks at both ends, and the concat overloads join their pieces left to right. For
 * error logs, one of the start variants creates a StringBuilder from a prefix, then logError
 * appends the exception's message and writes the result to Android's error log.
 */
package B;

import android.util.Log;
import android.widget.TextView;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Small helpers shared by the screens: the trimmed text of a field, file names and messages built
 * from pieces, and the "prefix + exception message" error logs.
 */
public final class UiUtilsKt {

    /** The field's text without leading and trailing blanks. */
    public static String textOf(TextView view) {
        // Converting to String first detaches the result from the view's editable text. trim then
        // removes whitespace at both ends, so "  Tour  " gives "Tour" and a field holding only
        // spaces gives an empty string.
        return StringsKt.trim((CharSequence) view.getText().toString()).toString();
    }

    /**
     * Gives the same result as textOf, because it only forwards to it.
     */
    public static String trimmedText(TextView view) {
        return textOf(view);
    }

    /** For example concat("img_", 2, ".jpg") gives "img_2.jpg". */
    public static String concat(String first, int number, String last) {
        return first + number + last;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Joins exactly five pieces in order; Java string concatenation writes a null piece as the
     * text "null".
     */
    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** Checks the exception, then starts a message with the given prefix. */
    public static StringBuilder startMessage(Throwable error, String name, String prefix) {
        // Throws NullPointerException, naming the parameter given in name, when error is null, so
        // no builder is made for a missing exception.
        Intrinsics.checkNotNullParameter(error, name);
        return new StringBuilder(prefix);
    }

    public static StringBuilder buildMessage(Throwable error, String name, String prefix) {
        // buildMessage, checkedBuilder and errorPrefix all forward here with the same arguments,
        // so each gives the same fresh builder.
        return startMessage(error, name, prefix);
    }

    public static StringBuilder checkedBuilder(Throwable error, String name, String prefix) {
        return startMessage(error, name, prefix);
    }

    public static StringBuilder errorPrefix(Throwable error, String name, String prefix) {
        return startMessage(error, name, prefix);
    }

    /** Logs the message followed by the exception's own message, under the given tag. */
    public static void logError(Throwable error, StringBuilder message, String tag) {
        // A null exception message is appended as the text "null", so a builder started with
        // "Error: " logs "Error: null".
        message.append(error.getMessage());
        Log.e(tag, message.toString());
    }

    public static void logErrorMessage(Throwable error, StringBuilder message, String tag) {
        logError(error, message, tag);
    }

    /** The element cannot be converted; the caller throws what this returns. */
    public static RuntimeException iterationError(Iterator iterator) {
        // next() consumes one element from the iterator, and a null element makes getClass() throw
        // NullPointerException before the ClassCastException is built.
        iterator.next().getClass();
        return new ClassCastException();
    }
}
