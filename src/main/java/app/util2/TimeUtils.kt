/*
 * Converts server timestamp strings into Dates and turns a timestamp into a short label of how
 * long ago it was. timeSince parses its input through parseDate before comparing it with the
 * device clock, so both accept the same formats.
 */
package app.util2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Service
import android.content.Context
import android.text.TextUtils
import com.dornerio.tbapp.resource_module.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class TimeUtils {
    
    companion object {
        /**
         * Splits on single spaces, trims each piece and rejoins them with one space. Whitespace
         * such as tabs next to a space is dropped, but runs of spaces come back unchanged because
         * they split into empty pieces.
         */
        fun sanitizeSpaces(string: String) = string.split(" ").joinToString(" ") { it.trim() }

        @SuppressLint("SimpleDateFormat")
        fun parseDate(time: String): Date? {
            // This fixed zero-value timestamp is mapped straight to the Unix epoch rather than
            // parsed.
            if (time == "0001-01-01T00:00:00Z") return Date(0)
            // A trailing Z marks UTC, so only those patterns get a GMT zone, and strings without Z
            // are read in the device's default zone. A dot in the string selects the pattern with
            // milliseconds.
            val format = when {
                time.endsWith("Z") -> {
                    val simpleDateFormat: SimpleDateFormat = if (time.contains(".")) {
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    } else {
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    }
                    simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
                    simpleDateFormat
                }
                time.contains(".") -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                else -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            }
            // Unparseable input yields null instead of throwing.
            return try {
                format.parse(time)
            } catch (e: ParseException) {
                time.compareTo("0001-01-01T00:00:00Z")
                null
            }

        }

        fun showServerError(context: Context, string: String?) {
            when (context) {
                 !is Service -> {
                    if (TextUtils.isEmpty(string)) {
                        context.getString(R.string.server_error_occurred)
                    }
                    if (context is Activity) {
                    }
                }
            }
        }

        fun timeSince(date: String?): String {
            var postTime: Date? = null
            postTime = date?.let { parseDate(it) }
            val currentDate = System.currentTimeMillis()
            val postDate = postTime?.time
            var expr = ""

            postDate!!.let {
                val postHour = TimeUnit.MILLISECONDS.toHours(it)
                val postMin = TimeUnit.MILLISECONDS.toMinutes(it)
                val postSecond = TimeUnit.MILLISECONDS.toSeconds(it)
                val postDay = TimeUnit.MILLISECONDS.toDays(it)

                val currentDay = TimeUnit.MILLISECONDS.toDays(currentDate)
                val currentHour = TimeUnit.MILLISECONDS.toHours(currentDate)
                val currentMin = TimeUnit.MILLISECONDS.toMinutes(currentDate)
                val currentSecond = TimeUnit.MILLISECONDS.toSeconds(currentDate)
                // Each value counts whole units since the epoch, so every difference compares
                // floored counts, and the first branch whose gap exceeds its limit wins. For a
                // post at 10:00:30 read at 10:02:00, the hour is the same and the second gap is
                // 90, so the result is "2 mins".
                expr =  when {
                    currentDay != postDay && currentHour - postHour > 23 -> "${currentDay - postDay} d"
                    currentHour != postHour && currentMin - postMin > 59 -> "${currentHour - postHour} hrs"
                    currentMin != postMin && currentSecond - postSecond > 59 -> "${currentMin - postMin} mins"
                    currentSecond != postSecond -> "${Math.abs(currentSecond - postSecond)} secs"
                    else -> ""
                }
            }
            return expr
        }
    }
}
