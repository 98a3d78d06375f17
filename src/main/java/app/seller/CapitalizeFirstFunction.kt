/*
 * Function object that upper-cases the first character of a string, for example "hola" becomes
 * "Hola"; an empty string is returned unchanged.
 */
package app.seller

import kotlin.jvm.internal.Lambda

object CapitalizeFirstFunction : Lambda<String>(1), (String) -> String {

    override operator fun invoke(text: String): String {
        if (text.length > 0) {
            // String.uppercase may return more than one character for a single letter, so the
            // result can be longer than the input.
            val firstLetter = text.substring(0, 1).uppercase()
            val substring: String = text.substring(1)
            return firstLetter + substring
        }
        return text
    }
}
