/*
 * Converts between Date values, server time strings and text for display, and does calendar
 * arithmetic such as adding spans, finding day boundaries and counting days or hours between two
 * dates. Every member sits in a companion object and holds no mutable state; each call builds its
 * own SimpleDateFormat, Calendar or map, so no formatter is shared between threads. Server strings
 * go through AppUtils.parseServerTime, and most formatters turn a string it cannot read into ""
 * rather than throwing. The weekday label is built in layers: formatDateWithWeekday joins
 * formatOrdinalDayMonth (which calls getOrdinalDay), getYearIfNotCurrent and getDayOfWeekName.
 * Spans the server sends in nanoseconds are turned into whole minutes by addNanos through
 * addDuration before they are added to a date.
 */
package com.dornerio.tbapp.libs

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.text.format.DateUtils
import com.dornerio.tbapp.resource_module.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Has no instance members; callers use the companion directly, as DateUtils2.formatDate(...).
 */
class DateUtils2 {
    companion object {
        private val shortDatePattern = "dd-MM-yyyy"
        /**
         * Used by formatAnnouncementAge for announcements a week old or more.
         */
        val longDatePattern = "MMM dd, yyyy"
        /** The time now in milliseconds, that AppUtils.parseServerTimeAdjusted subtracts to give the time left until a server time. */
        val timeOffset: Long get() = System.currentTimeMillis()
        /** Whole days in a validity that the server sends in nanoseconds. */
        fun getDurationInDays(validity: Long): Int = (validity / (1000L * 60 * 60 * 24) / 1000000).toInt()
        fun now(): Date = Date()
        /**
         * Matching is case-sensitive and expects English three-letter abbreviations, so "jan" or
         * "January" gives "-1". formatToIsoDate then puts that "-1" into its month slot.
         */
        private fun monthToNumber(abr: String): String {
            val map: HashMap<String, String> = hashMapOf(
                    "Jan" to "01",
                    "Feb" to "02",
                    "Mar" to "03",
                    "Apr" to "04",
                    "May" to "05",
                    "Jun" to "06",
                    "Jul" to "07",
                    "Aug" to "08",
                    "Sep" to "09",
                    "Oct" to "10",
                    "Nov" to "11",
                    "Dec" to "12"
            )
            return if (map.containsKey(abr)) map.get(abr)!! else "-1"

        }

        /**
         * timeInMillis counts from the epoch and does not depend on the time zone, so the GMT
         * calendar gives the same instant as the current system time.
         */
        fun currentGmtMillis(): Long =
                Calendar.getInstance(TimeZone.getTimeZone("GMT")).timeInMillis

        /**
         * Uses the default locale and time zone with a 24-hour clock; the catch returns "" if
         * formatting throws.
         */
        fun formatDateTime(date: Date): String {

            try {
                val format = SimpleDateFormat("MMM dd, yyyy HH:mm:ss")
                return format.format(date)
            } catch (e: Exception) {
                return ""
            }
        }

        /**
         * Locale.US keeps month and weekday names in English whatever the device language. Returns
         * "" and never null when the server string cannot be read.
         */
        fun formatDayDateTime(date: String): String? {
            val format = SimpleDateFormat("dd MMM, EEE, hh:mm a", Locale.US)
            val dateLine = AppUtils.parseServerTime(date) ?: return ""
            return format.format(dateLine)
        }

        fun formatDayMonthYear(date: String): String? {
            val format = SimpleDateFormat("dd MMM, yyyy", Locale.US)
            val dateLine = AppUtils.parseServerTime(date) ?: return ""
            return format.format(dateLine)
        }

        fun formatDayMonthShortYear(date: String): String? {
            // The two single quotes form a literal apostrophe, so the output is the day, the month
            // abbreviation, an apostrophe and a two-digit year.
            val format = SimpleDateFormat("dd MMM'' yy", Locale.US)
            val dateLine = AppUtils.parseServerTime(date) ?: return ""
            return format.format(dateLine)
        }

        fun formatMonthDayTime(date: Date): String {
            try {
                // Uses a 12-hour clock with an am/pm marker in the default locale.
                val format = SimpleDateFormat("MMM dd hh:mm aaa")
                return format.format(date)
            } catch (e: Exception) {
                return ""
            }
        }

        /**
         * Gives null for null, empty or unreadable input; the catch swallows ParseException.
         */
        fun parseDateTime(dateString: String?): Date? {
            var date: Date? = null

            if (dateString != null && !TextUtils.isEmpty(dateString)) {
                // Single-letter M, d and H accept one or two digits, so both "2024-3-5 9:05:00"
                // and "2024-03-05 09:05:00" parse.
                val format = SimpleDateFormat("yyyy-M-d H:mm:ss")
                try {
                    date = format.parse(dateString)
                } catch (e: ParseException) {
                }
            }

            return date
        }

        fun formatDayMonthWeekday(date: Date): String {

            try {
                val format = SimpleDateFormat("dd MMM, EEEE")
                return format.format(date)
            } catch (e: Exception) {
                return ""
            }
        }

        fun formatDayMonth(date: Date): String {

            try {
                val format = SimpleDateFormat("dd MMM")
                return format.format(date)
            } catch (e: Exception) {
                return ""
            }
        }

        fun formatDayOfMonth(date: Date): String {

            try {
                val format = SimpleDateFormat("dd")
                return format.format(date)
            } catch (e: Exception) {
                return ""
            }
        }

        /** A date for people to read, e.g. "12 Jan 2025"; "" for null. */
        fun formatDate(date: Date?): String {
            if (date == null) return ""
            return SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(date)
        }

        /** The server's time string as formatDate shows it; "" when it is missing or unreadable. */
        fun formatDate(serverTime: String?): String = formatDate(AppUtils.parseServerTime(serverTime))

        /**
         * The caller supplies the output pattern. An invalid pattern makes the SimpleDateFormat
         * constructor throw IllegalArgumentException, which the catch turns into "", as it does
         * for an unreadable server string.
         */
        fun formatDateString(date: String, format: String): String {
            try {
                val sqlDFormat: DateFormat = SimpleDateFormat(format, Locale.US)
                val dateLine = AppUtils.parseServerTime(date) ?: return ""
                return sqlDFormat.format(dateLine)
            } catch (e: Exception) {
                return ""
            }
        }

        /**
         * Input must match the dd-MM-yyyy layout. A ParseException is not caught here and reaches
         * the caller.
         */
        fun formatFullDateString(string: String): String {
            val parsed = SimpleDateFormat("dd-MM-yyyy").parse(string)
            return formatDateWithWeekday(parsed)
        }

        /**
         * Pattern "d" gives the day with no leading zero, so toInt works for every day. 11, 12 and
         * 13 fall through to "th" because only 1/21/31, 2/22 and 3/23 are listed. For day 22 the
         * result is "22nd ". The trailing space separates it from the month that
         * formatOrdinalDayMonth appends.
         */
        fun getOrdinalDay(date: Date): String {
            val day = AppUtils.formatWithPattern(date, "d")
            return when {
                day.toInt() == 1 || day.toInt() == 21 || day.toInt() == 31 -> {
                    day + "st "
                }
                day.toInt() == 2 || day.toInt() == 22 -> {
                    day + "nd "
                }
                day.toInt() == 3 || day.toInt() == 23 -> {
                    day + "rd "
                }
                else -> {
                    day + "th "
                }
            }
        }

        /**
         * The year appears only when it differs from the current one. For a date in the current
         * year the middle part is empty, so the ", " and " " separators meet with nothing between
         * them.
         */
        fun formatDateWithWeekday(startDate: Date): String {
            return formatOrdinalDayMonth(startDate) + ", " + getYearIfNotCurrent(startDate) + " " + getDayOfWeekName(startDate)
        }

        fun formatOrdinalDayMonth(startDate: Date): String {
            return getOrdinalDay(startDate) +
                    AppUtils.formatWithPattern(startDate, "MMM")
        }

        /**
         * Unlike formatDateWithWeekday, this always adds the year, taken from a Calendar in the
         * default time zone.
         */
        fun formatOrdinalDayMonthYear(date: Date): String {
            val cal = Calendar.getInstance()
            cal.time = date

            return formatOrdinalDayMonth(date) + " " + cal.get(Calendar.YEAR)
        }

        /**
         * Throws ParseException on input that does not match dd-MM-yyyy.
         */
        fun parseDayMonthYear(string: String): Date {
            return SimpleDateFormat("dd-MM-yyyy").parse(string)
        }

        /**
         * Calendar.add carries across month and year ends, and a negative count moves backwards.
         */
        fun addDays(currentDate: Date, days: Int): Date {
            val cal = Calendar.getInstance()
            cal.time = currentDate
            cal.add(Calendar.DAY_OF_MONTH, days)
            return cal.time
        }

        /**
         * Uses the default locale and a lenient SimpleDateFormat. parse reads from the start of
         * the string and can succeed without using all of it.
         */
        fun parseDate(dateString: String, format: String): Date? {
            if (dateString.isEmpty()) {
                return null
            } else {
                try {
                    var date = SimpleDateFormat(format).parse(dateString)
                    return date
                } catch (e: Exception) {
                    // A parse failure returns null, as empty input does.
                    return null
                }
            }
        }

        /**
         * The offset is applied to the current time in the default time zone; negative values give
         * a past time.
         */
        fun addMinutesToNow(minutes: Int): Date {
            val cal = Calendar.getInstance()
            cal.time = now()
            cal.add(Calendar.MINUTE, minutes)
            return cal.time
        }

        fun formatYear(date: Date): String {

            try {
                val format = SimpleDateFormat("yyyy")
                return format.format(date)
            } catch (e: Exception) {
                return ""
            }
        }

        /**
         * Both fields are compared in the default time zone. Matching only DAY_OF_YEAR would
         * equate the same calendar day in different years, which is why the year is checked too.
         */
        fun isSameDay(date1: Date, date2: Date): Boolean {
            val cal1 = Calendar.getInstance()
            val cal2 = Calendar.getInstance()
            cal1.time = date1
            cal2.time = date2
            return cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) &&
                    cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
        }

        /**
         * Two divisions turn nanoseconds into whole days. For example, 30 days is
         * 2,592,000,000,000,000 ns; dividing by 86,400,000 and then by 1,000,000 gives 30, which
         * takes the "1 month" branch. Under 30 days shows days. Above 30, integer division counts
         * 30-day months, so 59 days reads as 1 month and 60 as 2. The {period} token in each
         * string resource is replaced by text.
         */
        fun formatPeriodLabel(periodInNanos: Long, context: Context): String {
            val numberOfDays = periodInNanos / DateUtils.DAY_IN_MILLIS / 1000000

            return if (numberOfDays < 30) {
                context.getString(R.string.n_days).replace("{period}", numberOfDays.toString())
            } else if (numberOfDays == 30L)
                context.getString(R.string.n_month).replace("{period}", "1")
            else {
                context.getString(R.string.n_month).replace("{period}", (numberOfDays / 30).toString())
            }

        }

        /**
         * The thresholds are 60 minutes, 1440 (one day) and 10080 (one week). Minutes, hours and
         * days each come from their own AppUtils call. From a week on, the date is shown instead
         * of an age. Only the minutes branch inserts a space before the resource string.
         */
        fun formatAnnouncementAge(resources: Resources, announcementDate: Date): String {

            var ageString: String

            val minutesDifference = AppUtils.minutesBetween(now(), announcementDate)

            ageString = if (minutesDifference < 60) {
                minutesDifference.toString() + " " + resources.getString(R.string.space_mins_ago)
            } else if (minutesDifference < 1440) {
                AppUtils.hoursBetween(now(), announcementDate).toString() + resources.getString(R.string.space_hours_ago)
            } else if (minutesDifference < 10080) {
                AppUtils.daysBetween(now(), announcementDate).toString() + resources.getString(R.string.space_days_ago)
            } else {
                AppUtils.formatWithPattern(announcementDate, longDatePattern)
            }

            return ageString
        }

        fun getCalendar(date: Date): Calendar {
            val cal = Calendar.getInstance()
            cal.time = date
            return cal
        }

        fun formatMonthYear(date: Date): String {

            try {
                val format = SimpleDateFormat("MMM, yyyy")
                return format.format(date)
            } catch (e: Exception) {
                return ""
            }
        }

        fun formatMonthAbbrev(date: Date): String {

            try {
                val format = SimpleDateFormat("MMM", Locale.ENGLISH)
                return format.format(date)
            } catch (e: Exception) {
                return ""
            }
        }

        /**
         * Full weekday name in the default locale.
         */
        fun getDayOfWeekName(date: Date): String {

            return try {
                val format = SimpleDateFormat("EEEE")
                format.format(date)
            } catch (e: Exception) {
                ""
            }
        }

        @Throws(ParseException::class)
        fun formatTime12h(dateString: String): String {
            try {
                val date = AppUtils.parseServerTime(dateString) ?: return ""
                val sdf = SimpleDateFormat("hh:mm a")
                val time12h = sdf.format(date)
                return time12h
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return ""
        }

        @Throws(ParseException::class)
        fun formatRelativeDay(resources: Resources, dateString: String): String {
            try {
                val date = AppUtils.parseServerTime(dateString) ?: return ""
                val today = getCalendar(now())
                val notificationDay = getCalendar(date)
                val yesterday = getCalendar(now())
                yesterday.add(Calendar.DATE, -1)
                val tomorrow = getCalendar(now())
                tomorrow.add(Calendar.DATE, +1)
                val sdf = SimpleDateFormat("hh:mm a")

                if (today.get(Calendar.YEAR) == notificationDay.get(Calendar.YEAR) && notificationDay.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                    return resources.getString(R.string.today_space) + sdf.format(date)
                } else if (yesterday.get(Calendar.YEAR) == notificationDay.get(Calendar.YEAR) && notificationDay.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
                    return resources.getString(R.string.yesterday_space) + sdf.format(date)
                } else if (tomorrow.get(Calendar.YEAR) == notificationDay.get(Calendar.YEAR) && notificationDay.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR)) {
                    return resources.getString(R.string.tomorrow_space) + sdf.format(date)
                } else {
                    // Dates outside the three-day window fall back to AppUtils.formatLongDateTime
                    // on the raw server string, as the ParseException path below does.
                    return AppUtils.formatLongDateTime(dateString)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return AppUtils.formatLongDateTime(dateString)
        }

        /**
         * Relies on the AppUtils.formatDayMonthYear output having a two-digit day at 0–2, a
         * three-letter month at 3–6 and a four-digit year at 7–11. The pieces are reordered into
         * year-month-day, with the month abbreviation mapped to its number by monthToNumber.
         */
        fun formatToIsoDate(time: String): String {
            val strTime: String = AppUtils.formatDayMonthYear(AppUtils.parseServerTime(time))
            val dd: String = strTime.substring(0, 2)
            val mm: String = monthToNumber(strTime.substring(3, 6))
            val yy: String = strTime.substring(7, 11)
            return yy + "-" + mm + "-" + dd
        }

        fun formatFullDate(time: String?): String {
            val date: Date = AppUtils.parseServerTime(time)

            // The weekday and month are spelled out in the default locale.
            return SimpleDateFormat("EEEE, MMM dd, yyyy").format(date)
        }

        /**
         * Only prints the start, end and breakdown to standard output and returns nothing. For
         * example, a gap of 93,784,000 ms prints 1 day, 2 hours, 3 minutes, 4 seconds.
         */
        fun printDuration(startDate: Date, endDate: Date) {
            //milliseconds
            var different: Long = endDate.getTime() - startDate.getTime()

            println("startDate : $startDate")
            println("endDate : $endDate")
            println("different : $different")

            val secondsInMilli = 1000
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60
            val daysInMilli = hoursInMilli * 24

            val elapsedDays = different / daysInMilli
            different %= daysInMilli

            val elapsedHours = different / hoursInMilli
            different %= hoursInMilli

            val elapsedMinutes = different / minutesInMilli
            different %= minutesInMilli

            val elapsedSeconds = different / secondsInMilli

            System.out.printf(
                    "%d days, %d hours, %d minutes, %d seconds%n",
                    elapsedDays,
                    elapsedHours, elapsedMinutes, elapsedSeconds
            )
        }

        /**
         * Breaks the gap down in the same way as printDuration, then builds colon-separated text.
         * Days appear only when above zero and without padding; hours and minutes appear only when
         * above zero and are padded to two digits. For example, 1 day 2 h 3 min 4 s gives
         * "1:02:03:04", and 0 h 5 min 7 s gives "05:07".
         */
        fun formatElapsedTime(startDate: Date, endDate: Date): String {
            var different: Long = endDate.getTime() - startDate.getTime()

            println("startDate : $startDate")
            println("endDate : $endDate")
            println("different : $different")

            val secondsInMilli = 1000
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60
            val daysInMilli = hoursInMilli * 24

            val elapsedDays = different / daysInMilli
            different %= daysInMilli

            val elapsedHours = different / hoursInMilli
            different %= hoursInMilli

            val elapsedMinutes = different / minutesInMilli
            different %= minutesInMilli

            val elapsedSeconds = different / secondsInMilli

            System.out.printf(
                    "%d days, %d hours, %d minutes, %d seconds%n",
                    elapsedDays,
                    elapsedHours, elapsedMinutes, elapsedSeconds
            )

            var elapsedTime = ""
            if (elapsedDays > 0) {
                elapsedTime += elapsedDays.toString() + ":"
            }
            if (elapsedHours > 0) {
                elapsedTime += if (elapsedHours >= 10) elapsedHours.toString() + ":" else "0" + elapsedHours + ":"
            }

            if (elapsedMinutes > 0) {
                elapsedTime += if (elapsedMinutes >= 10) elapsedMinutes.toString() + ":" else "0" + elapsedMinutes + ":"
            }

            // Seconds are always appended for a non-negative gap, so a zero-length gap gives "00".
            if (elapsedSeconds >= 0) {
                elapsedTime += if (elapsedSeconds >= 10) elapsedSeconds.toString() else "0" + elapsedSeconds
            }

            return elapsedTime
        }

        /**
         * Hours are not limited to 24, and minutes and seconds are what remains after the larger
         * units are removed. For example, 3,725,000 ms gives "01 : 02 : 05".
         */
        fun formatHhMmSs(elapsedMillis: Long): String {
            return String.format(
                    "%02d : %02d : %02d",
                    TimeUnit.MILLISECONDS.toHours(elapsedMillis),
                    TimeUnit.MILLISECONDS.toMinutes(elapsedMillis) -
                            TimeUnit.HOURS.toMinutes(
                                    TimeUnit.MILLISECONDS.toHours(
                                            elapsedMillis
                                    )
                            ),
                    TimeUnit.MILLISECONDS.toSeconds(elapsedMillis) -
                            TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(
                                            elapsedMillis
                                    )
                            )
            )
        }

        /**
         * Same arithmetic as formatHhMmSs but returned as numbers; 3,725,000 ms gives (1, 2, 5).
         */
        fun splitHoursMinutesSeconds(elapsedMillis: Long): Triple<Long, Long, Long> = run {
            Triple(
                    TimeUnit.MILLISECONDS.toHours(elapsedMillis),
                    TimeUnit.MILLISECONDS.toMinutes(elapsedMillis) -
                            TimeUnit.HOURS.toMinutes(
                                    TimeUnit.MILLISECONDS.toHours(
                                            elapsedMillis
                                    )
                            ),
                    TimeUnit.MILLISECONDS.toSeconds(elapsedMillis) -
                            TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(
                                            elapsedMillis
                                    )
                            )
            )
        }
        /**
         * Abbreviated weekday name in the default locale.
         */
        fun getShortDayName(date: Date): String {

            return try {
                val format = SimpleDateFormat("E")
                format.format(date)
            } catch (e: Exception) {
                ""
            }

        }

        /**
         * Any exception from AppUtils.formatIso8601WithColon is printed and turned into "".
         */
        fun toRfc3339(date: Date): String {

            try {
                return AppUtils.formatIso8601WithColon(date)
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }

        }

        /**
         * The current time is formatted as dd/MM/yyyy, and day, month and year are cut out by
         * position and compared as strings. Callers must therefore pass a two-digit day and month
         * and a four-digit year: "5" never equals "05".
         */
        fun isCurrentDate(date: String, month: String, year: String): Boolean {

            val date2 = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
            val now = Date()
            val monthNow = date2.format(now).toString().substring(3, 5)
            val dateNow = date2.format(now).toString().substring(0, 2)
            val yearNow = date2.format(now).toString().substring(6, 10)

            return date == dateNow && month == monthNow && year == yearNow
        }

        fun parseShortDate(dateString: String): Date? {
            if (dateString.isEmpty()) {
                return null
            } else {
                try {
                    return SimpleDateFormat("yy/MM/dd").parse(dateString)
                } catch (e: Exception) {
                    // As with parseDate, unparseable or empty input yields null.
                    return null
                }
            }
        }

        /**
         * TimeUnit.convert truncates to whole minutes before the add, so 90 seconds adds 1 minute
         * and anything under a minute adds nothing.
         */
        fun addDuration(initialTime: Date, duration: Long, timeUnit: TimeUnit): Date = run {
            val minuteInt = TimeUnit.MINUTES.convert(duration, timeUnit).toInt()
            val calendar = Calendar.getInstance()
            calendar.time = initialTime
            calendar.add(Calendar.MINUTE, minuteInt)
            calendar.time
        }

        /**
         * Truncates to whole seconds, so 1500 ms adds 1 second.
         */
        fun addSeconds(initialTime: Date, duration: Long, timeUnit: TimeUnit): Date = run {
            val seconds = TimeUnit.SECONDS.convert(duration, timeUnit).toInt()
            val calendar = Calendar.getInstance()
            calendar.time = initialTime
            calendar.add(Calendar.SECOND, seconds)
            calendar.time
        }

        /**
         * Goes through addDuration, so the nanosecond span is cut to whole minutes.
         */
        fun addNanos(startDate: Date, periodInNanos: Long): Date {
            return addDuration(startDate, periodInNanos, TimeUnit.NANOSECONDS)
        }

        /**
         * Truncates; 90,000,000,000 ns gives 1.
         */
        fun nanosToMinutes(nanos: Long): Int {
            return TimeUnit.MINUTES.convert(nanos, TimeUnit.NANOSECONDS).toInt()
        }

        /**
         * Sets the last millisecond of the date's day in the default time zone; startOfDay below
         * sets the first.
         */
        fun endOfDay(date: Date): Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            calendar[Calendar.MILLISECOND] = 999
            return calendar.time
        }

        /**
         * Orders the two dates so the result never depends on argument order and is never
         * negative. Whole 24-hour spans are counted and truncated, so 36 hours gives 1.
         */
        fun daysBetween(date1: Date, date2: Date): Int {
            var d1: Date? = null
            var d2: Date? = null
            if (date1.time > date2.time) {
                d1 = date2
                d2 = date1
            } else if (date1.time == date2.time) {
                d1 = date1
                d2 = date2
            } else if (date1.time < date2.time) {
                d1 = date1
                d2 = date2
            }
            return if (d1 != null && d2 != null) ((d2.time -
                    d1.time) / DateUtils.DAY_IN_MILLIS).toInt() else Int.MIN_VALUE
        }

        /**
         * The duration is in nanoseconds and is cut to whole minutes by addNanos before the
         * comparison.
         */
        fun isStartAfterEndPlus(startTime: String, endTime: String, duration: Long): Boolean {
            val start: Date = AppUtils.parseServerTime(startTime)
            val end: Date = AppUtils.parseServerTime(endTime)

            return start!!.after(addNanos(end, duration))
        }

        /**
         * True once curTime is past the window that opens at startTime and lasts duration (nanoseconds): the video's
         * live part is over and it plays as a recording, as the video cards read it (VideoCardViewHolder.isLive).
         */
        fun isPastDuration(curTime: String?, startTime: String?, duration: Long): Boolean {
            // A null or unreadable current or start time gives false.
            val now: Date = AppUtils.parseServerTime(curTime) ?: return false
            val start: Date = AppUtils.parseServerTime(startTime) ?: return false
            return now.after(addNanos(start, duration))
        }

        /**
         * The string is parsed with the caller's pattern and only its short weekday name is
         * returned; "" when parsing fails.
         */
        fun formatDateTp(dateString: String, format: String): String {
            val date = parseDate(dateString, format)
            return if (date != null) getShortDayName(date) else ""
        }

        /**
         * Returns the year text unless it equals the current year. The two comparisons together
         * mean "not equal". Returns "" when formatYear fails.
         */
        fun getYearIfNotCurrent(startDate: Date): String {

            //get current year
            val currentYearInt = Calendar.getInstance().get(Calendar.YEAR)
            val endingYear = formatYear(startDate)

            if (endingYear.isNotEmpty() && (endingYear.toInt() > currentYearInt || endingYear.toInt() < currentYearInt)) {
                return endingYear
            }
            return ""
        }
        /**
         * Date.time is in milliseconds, so the gap is divided by 1000 and then by 60 twice. The
         * result truncates toward zero and is negative when the end is before the start; 90
         * minutes gives 1.
         */
        fun hoursBetween(startDate: Date, endDate: Date): Int {
            val startnanos: Long = startDate.time
            val endnanos: Long = endDate.time
            val diffnanos: Long = endnanos - startnanos
            val diffseconds = diffnanos / 1000
            val diffminutes = diffseconds / 60
            val diffhours: Int = (diffminutes / 60).toInt()
            return diffhours
        }
        fun startOfDay(date: Date): Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar[Calendar.MILLISECOND] = 0
            return calendar.time
        }

        /**
         * Both server strings are parsed, and the start is passed first, the current time second.
         */
        fun getTimeDifference(startTime:String,curTime:String):Long{
            val currentDate = AppUtils.parseServerTime(startTime)
            val serverTime =  AppUtils.parseServerTime(curTime)
            return AppUtils.diffMillisNonNegative(currentDate,serverTime)
        }

        /**
         * A gap of zero or less gives 0. For example, 36 hours is 1 whole day with 12 hours left
         * over, so 2; exactly 48 hours leaves nothing over and gives 2.
         */
        fun daysBetweenRoundedUp(endDate: Date, startDate: Date): Int {
            var different: Long = endDate.time - startDate.time
            if (different <= 0) {
                return 0
            }
            val hoursInMilli = 1000L * 60 * 60
            val daysInMilli = hoursInMilli * 24

            val elapsedDays = different / daysInMilli
            different %= daysInMilli

            val elapsedHours = different / hoursInMilli

            // whole days, plus one for any leftover part of a day
            return (elapsedDays + if (different > 0) 1 else 0).toInt()
        }

        // divides by a day in millis and then by nanos per milli
        fun millisToDays(millis: Long): Int {
            return ((millis) / DateUtils.DAY_IN_MILLIS).toInt() / 1000000
        }

    }
}
