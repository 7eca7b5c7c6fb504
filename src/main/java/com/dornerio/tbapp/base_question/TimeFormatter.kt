/*
 * Formats a number of seconds as padded "MM:SS" or as a verbose "Xmin Ysec". Minutes are not
 * capped: 125 gives "02:05" or "2min 5sec", 45 gives "00:45" or "45sec", and 3700 gives "61:40".
 */
package com.dornerio.tbapp.base_question

class TimeFormatter {
    companion object {
        private fun formatMinutesSeconds(secs: Int): String {
            val min = secs / 60
            val sec = secs % 60
            var timeStr = ""
            timeStr += if (min < 10) "0$min" else "" + min
            timeStr += ":"
            timeStr += if (sec < 10) "0" + sec else "" + sec
            return timeStr
        }

        private fun formatMinutesSecondsVerbose(secs: Int): String {
            val min = secs / 60
            val sec = secs % 60
            var timeStr = ""
            // Zero minutes are left out, but seconds are always written, even when they are zero.
            if (min > 0) timeStr += "" + min + "min "
            timeStr += "" + sec + "sec"
            return timeStr
        }

        fun formatTime(secs: Int, verbose: Boolean): String {
            return if (verbose) formatMinutesSecondsVerbose(secs) else formatMinutesSeconds(secs)
        }
    }
}
