/*
 * Formats a date as ISO-8601 text in the JVM's default time zone, with a colon in the zone offset.
 */
package app.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateFormatter {
    companion object {
        fun formatIsoDate(date: Date): String {
            val dateTimeWithColon = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(date)
            // Turns the zone offset "+hhmm" into "+hh:mm"
            val regex = "(\\d\\d)(\\d\\d)$".toRegex()
            // The $ anchor matches only the last four digits, so only the offset changes: +0530
            // becomes +05:30 and -0800 becomes -08:00.
            return dateTimeWithColon.replace(regex, "$1:$2")
        }
    }
}
