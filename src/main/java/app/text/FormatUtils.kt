/*
 * Stateless helpers. formatDate builds a new SimpleDateFormat on every call, so no formatter is
 * shared between threads.
 */
package app.text

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Display forms of addresses and dates. */
object FormatUtils {
    /** A long address as its first 6 and last 4 characters around "...". Short or null values stay as they are. */
    @JvmStatic
    fun abbreviate(address: String?): String {
        val text = address ?: return ""
        // The 13-character limit equals 6 + 3 + 4, so shortening never lengthens a value:
        // "ABCDEFGHIJKLMNOPQRST" becomes "ABCDEF...QRST", and null gives "".
        return if (text.length <= 13) text else text.substring(0, 6) + "..." + text.substring(text.length - 4)
    }

    /** date in pattern, in the current locale; null gives "". */
    @JvmStatic
    fun formatDate(date: Date?, pattern: String): String =
        if (date == null) "" else SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
