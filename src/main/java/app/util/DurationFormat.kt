/*
 * Turns a nanosecond duration into its whole-minute count as text, dropping any remainder.
 */
package app.util

import java.util.concurrent.TimeUnit

class DurationFormat {
    companion object Helper {
        fun formatMinutes(nanos: Long): String {
            val mins = TimeUnit.MINUTES.convert(nanos, TimeUnit.NANOSECONDS)
            return mins.toString()
        }
    }
}
