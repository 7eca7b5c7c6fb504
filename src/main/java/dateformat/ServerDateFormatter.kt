package dateformat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Dates in the server's ISO 8601 form, in UTC ("2000-05-07T00:00:00Z"), as the profile API takes them. */
object ServerDateFormatter {

    fun format(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(date)
    }
}
