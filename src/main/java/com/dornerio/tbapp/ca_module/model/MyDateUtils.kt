/*
 * Converts between Date, Calendar and date strings, mostly in the two-digit-year dash pattern used
 * by the server helpers. It also builds and reads period keys: "w" week "m" month "y" year for a
 * week, or "m" month "y" year for a month. In these keys the month is the zero-based Calendar
 * month and a week is an 8-day block of the month. Key builders such as getWeekString,
 * getLatestWeekDateString and getDateString produce the keys, and getType classifies them.
 * getStartDate, getEndDate and getDateWeeklyText turn keys back into dates or labels. Many helpers
 * create a fresh SimpleDateFormat per call, while the two accessors hand out lazily cached
 * instances kept in the object's private fields.
 */
package com.dornerio.tbapp.ca_module.model

import android.text.TextUtils
import android.text.format.DateUtils
import com.dornerio.tbapp.libs.AppUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.annotation.AnnotationRetention

object MyDateUtils {
    /**
     * Both patterns use a two-digit year, so parsing settles the century through
     * SimpleDateFormat's default two-digit-year window.
     */
    val dateFormatDash = "yy-MM-dd"
    val dateFormatSlash = "yy/MM/dd"
    @CompareDate
    const val BEFORE = 1
    const val AFTER = 2
    const val SAME = 0

    @Retention(AnnotationRetention.SOURCE)
    annotation class CompareDate

    /**
     * Lazily filled caches: sdf backs UrlDateFormat and urlDateFormat backs ServerDateFormat, so
     * once built every caller of an accessor shares one instance.
     */
    private var sdf: SimpleDateFormat? = null
    private var urlDateFormat: SimpleDateFormat? = null
    /**
     * Builds the slash-pattern formatter on the first call and returns the cached one afterwards.
     */
    fun UrlDateFormat(): SimpleDateFormat {
        if (sdf == null)
            sdf = SimpleDateFormat(dateFormatSlash, Locale.US)
        return sdf!!
    }

    /**
     * Builds the dash-pattern formatter on the first call; javaToServerDate, serverDateToJava and
     * the other server helpers all go through this shared instance.
     */
    fun ServerDateFormat(): SimpleDateFormat {
        if (urlDateFormat == null)
            urlDateFormat = SimpleDateFormat(dateFormatDash, Locale.US)
        return urlDateFormat!!
    }

    fun addDaysInDate(oldDate: Date, days: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = oldDate
        calendar.add(Calendar.DATE, days)
        return calendar.time
    }

    /**
     * Parses with the given pattern, shifts by days (a negative value goes back) and formats with
     * the same pattern; text that does not parse throws ParseException.
     */
    fun addDaysToDate(date: String, format: String, days: Int): String {
        val c = Calendar.getInstance()
        val sdf = SimpleDateFormat(format, Locale.US)
        c.time = sdf.parse(date)
        c.add(Calendar.DATE, days)

        return sdf.format(c.time)

    }

    /**
     * Formatting both dates as yyyyMMdd in the default time zone makes this true for any two
     * instants on the same calendar day, whatever their time of day.
     */
    fun compareDate(date1: Date, date2: Date): Boolean {
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val dateString1 = sdf.format(date1)
        val dateString2 = sdf.format(date2)
        return dateString1 == dateString2
    }

    /**
     * Parses both strings with the dash pattern and returns Date.compareTo, which is negative when
     * the first is earlier, zero when they are equal and positive when it is later; unparsable
     * text throws ParseException.
     */
    fun compareDate(@CompareDate dateString1: String, dateString2: String): Int {
        return ServerDateFormat().parse(dateString1).compareTo(ServerDateFormat().parse(dateString2))
    }

    fun convertDateToString(date: Date, format: String): String {
        return SimpleDateFormat(format, Locale.US).format(date)
    }

    fun convertStringToCalendar(date: String, dateFormat: String): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = SimpleDateFormat(dateFormat, Locale.US).parse(date)
        return calendar
    }

    fun convertStringToDate(date: String, format: String): Date {
        return SimpleDateFormat(format, Locale.US).parse(date)

    }

    /**
     * Any failure, such as a bad pattern or text that does not parse, returns the input unchanged,
     * so callers get the original text rather than an exception.
     */
    fun dateFormatChange(
        dateString: String,
        fromFormat: String,
        toFormat: String
    ): String {
        var dateString = dateString
        try {
            val fromSdf = SimpleDateFormat(fromFormat, Locale.US)
            val toSdf = SimpleDateFormat(toFormat, Locale.US)
            val date = fromSdf.parse(dateString)
            dateString = toSdf.format(date)
        } catch (e: Exception) { //do nothing
        }

        return dateString
    }

    /**
     * The month is the zero-based Calendar month, so March becomes "m2y" followed by the year.
     */
    fun generateStringFor(month: Int, year: Int): String {
        return "m${month}y$year"
    }

    fun generateStringFor(week: Int, month: Int, year: Int): String {
        return "w${week}m${month}y$year"
    }

    /**
     * Parses a dash date into its week key and renders it; for example, day 12 of March gives
     * "Week 2, Mar" in an English default locale.
     */
    fun getBookmarkQueString(servesOn: String): String {
        val week = getWeekExact(servesOn)
        return getDateWeeklyText(week)
    }

    fun getCardDisplayDate(servesOnDate: String): String {
        val date = serverDateToJava(servesOnDate)
        val dateFormat = SimpleDateFormat("dd MMMM, yyyy", Locale.US)
        return dateFormat.format(date)
    }

    /**
     * Steps back exactly 365 days of milliseconds and ignores leap days and daylight-saving
     * shifts.
     */
    fun getContentStartDate(latestDate: Date): Date {
        return Date(latestDate.time  - 365L * 24 * 60 * 60 * 1000)
    }

    /**
     * An empty string yields the current moment; otherwise the string must parse in the dash
     * pattern, because a null from serverDateToJava makes the !! throw.
     */
    fun getContentStartDate(latestDate: String): Date {
        return if (TextUtils.isEmpty(latestDate)) {
            Date()
        } else {
            val latestDateJava = serverDateToJava(latestDate)
            getContentStartDate(latestDateJava!!)
        }
    }

    fun getCurrentDate(): String {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yy/MM/dd", Locale.US)
        return sdf.format(calendar.time)
    }

    /**
     * Joins the whole days and the leftover whole hours into a decimal and rounds it up. For
     * example, 3 days 5 hours gives "3.5" and then 4, while 3 days 40 minutes gives "3.0" and then
     * 3. A span of minus 3 days 5 hours gives "-3.5", which rounds up to -3.
     */
    fun getDateDifferenceCeil(endDate: Date, startDate: Date): Int {
        val different = endDate.time - startDate.time

        val secondsInMilli: Long = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24

        val elapsedDays = different / daysInMilli
        val elapsedHours = different % daysInMilli / hoursInMilli
        return Math.ceil("${if (different < 0) "-" else ""}${Math.abs(elapsedDays)}.${Math.abs(elapsedHours)}".toDouble()).toInt()
    }

    /**
     * The month is zero-based, and the time of day stays at the current time. A day past the
     * month's end rolls into the next month through Calendar's default lenient handling.
     */
    fun getDateInDashedFormat(year: Int, month: Int, day: Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        return ServerDateFormat().format(calendar.time)
    }

    /**
     * Builds the date the same way as getDateInDashedFormat but formats it with the shared slash
     * pattern.
     */
    fun getDateInUrlFormat(year: Int, month: Int, day: Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        return UrlDateFormat().format(calendar.time)
    }

    fun getDateString(startDateString: String, endDateString: String): String {
        var dateString = ""
        val locale = Locale.US
        val startDate = GregorianCalendar(locale)
        startDate.time = serverDateToJava(startDateString)
        val endDate = GregorianCalendar(locale)
        endDate.time = serverDateToJava(endDateString)
        //Checking the date difference and month for specifying if the date is for weekly quiz or monthly quiz
        val daysNumberDifference = ((endDate.timeInMillis - startDate.timeInMillis) / (1000L * 60 * 60 * 24)).toInt()
        // Only the Calendar month fields are compared; when they differ the result stays "".
        if (startDate.get(Calendar.MONTH) == endDate.get(Calendar.MONTH)) {
            //Date is only for weekly or monthly quiz
            dateString = "m${startDate.get(Calendar.MONTH)}y${startDate.get(Calendar.YEAR)}"
            // A span of at most 8 whole days counts as a week, with week = start day / 8 + 1. A
            // start on day 7 gives week 1, and a start on day 9 puts "w2" in front of the month
            // key.
            if (daysNumberDifference <= 8) {
                val week = startDate.get(Calendar.DAY_OF_MONTH) / 8 + 1
                dateString = "w$week$dateString"
            }
        }
        return dateString
    }

    /**
     * Expects a week key. It drops the leading "w", reads the week up to "m" and the month up to
     * "y", and ignores the year. It then formats the month's short name in the default locale, so
     * "w3m1y" plus a year gives "Week 3, Feb" in English.
     */
    fun getDateWeeklyText(dateString: String): String {
        val monthDate = GregorianCalendar(Locale.US)
        val sb = StringBuilder(dateString).delete(0, 1)
        val indexM = sb.indexOf("m")
        val week = sb.substring(0, indexM)

        sb.delete(0, indexM + 1)
        val indexY = sb.indexOf("y")

        val month = sb.substring(0, indexY).toInt()
        monthDate.set(Calendar.MONTH, month)
        return "Week $week, ${SimpleDateFormat("MMM", Locale.getDefault()).format(monthDate.time)}"
    }

    /**
     * Counts whole days from d1 to now, truncated toward zero; past dates give positive values, so
     * 36 hours ago gives 1.
     */
    fun getDifferenceFromToday(d1: Date): Long {
        val d2 = Date()
        val diff = d2.time - d1.time
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
    }

    /**
     * type 1 expects a week key and type 2 a month key, matching getType; any other type returns
     * "". Results are in the dash server pattern.
     */
    fun getEndDate(weekMonthString: String, type: Int): String {
        val sb = StringBuilder(weekMonthString)
        val monthDate = GregorianCalendar(Locale.US)
        sb.delete(0, 1) //deletes the leading w/m of the weeks/months string value

        when (type) {
            1 -> {
                //weekly
                val indexM = sb.indexOf("m")
                val week = sb.substring(0, indexM)
                sb.delete(0, indexM + 1)
                val indexY = sb.indexOf("y")
                val month = sb.substring(0, indexY)
                sb.delete(0, indexY + 1)
                // Day 1 first, as in the monthly case, so a current day such as 31 cannot overflow.
                monthDate.set(Calendar.DAY_OF_MONTH, 1)
                monthDate.set(Calendar.MONTH, month.toInt())
                monthDate.set(Calendar.YEAR, sb.toString().toInt())
                // Weeks are 8-day blocks ending on days 8, 16 and 24. Week 4 gives 32, which is
                // mapped instead to the month's last day: the code moves to day 1 of the next
                // month and steps back one day.
                val weekDays = week.toInt() * 8
                if (weekDays == 32) {
                    monthDate.add(Calendar.MONTH, 1)
                    monthDate.set(Calendar.DAY_OF_MONTH, 1)
                    monthDate.add(Calendar.DATE, -1)
                } else {
                    monthDate.set(Calendar.DAY_OF_MONTH, weekDays)
                }
                val datetIme = monthDate.time
                return javaToServerDate(datetIme)
            }
            2 -> {
                //monthly
                val indexY = sb.indexOf("y")
                val month = sb.substring(0, indexY)
                sb.delete(0, indexY + 1)
                // Day 1 of the following month minus one day is the month's last day. For month 11
                // the value 12 rolls into January of the next year, giving the last day of
                // December.
                monthDate.set(Calendar.DAY_OF_MONTH, 1)
                monthDate.set(Calendar.MONTH, month.toInt() + 1)
                monthDate.set(Calendar.YEAR, sb.toString().toInt())
                monthDate.add(Calendar.DATE, -1)
                val datetIme = monthDate.time
                return javaToServerDate(datetIme)

            }
            else -> return ""
        }
    }

    /**
     * Formats the week's last day as "dd MMM"; for example, week 2 of March ends "16 Mar".
     */
    fun getEndDayOfWeek(weekMonthString: String): String {
        val endDate = getEndDate(weekMonthString, 1)
        return dateFormatChange(endDate, dateFormatDash, "dd MMM")
    }

    /**
     * Formats the week's first day as "dd MMM"; for example, week 2 starts on day 09 of its month.
     */
    fun getFirstDayOfWeek(weekMonthString: String): String {
        val startDate = getStartDate(weekMonthString, 1)
        return dateFormatChange(startDate, dateFormatDash, "dd MMM")
    }

    /**
     * Returns the month key for the month before latestDate; a January date yields "m11y" with the
     * previous year, because Calendar.add carries into the year.
     */
    fun getLatestMonthDateString(latestDate: Date): String {
        val endDate = GregorianCalendar(Locale.US)
        endDate.time = latestDate
        endDate.add(Calendar.MONTH, -1)

        return generateStringFor(endDate.get(Calendar.MONTH), endDate.get(Calendar.YEAR))
    }

    /**
     * Returns the week key of the date 8 days earlier: day 20 steps back to day 12, which is in
     * week 2 (days 9 to 16). Dates early in the month step into the previous month.
     */
    fun getLatestWeekDateString(latestDate: Date): String {
        val endDate = GregorianCalendar(Locale.US)
        endDate.time = latestDate
        endDate.add(Calendar.DAY_OF_MONTH, -8)
        val week = endDate.get(Calendar.DAY_OF_MONTH) / 8 + if (endDate.get(Calendar.DAY_OF_MONTH) % 8 == 0) 0 else 1
        return generateStringFor(week, endDate.get(Calendar.MONTH), endDate.get(Calendar.YEAR))
    }

    /**
     * No locale is passed, so the full month name follows the default locale.
     */
    fun getMonth(servesOn: String): String {
        val date = ServerDateFormat().parse(servesOn)
        val dealsTimeCal = Calendar.getInstance()
        dealsTimeCal.time = date
        return SimpleDateFormat("MMMM").format(dealsTimeCal.time)
    }

    /**
     * Zero-based, so January gives "0".
     */
    fun getMonthNumber(servesOn: String): String {
        val date = ServerDateFormat().parse(servesOn)
        val dealsTimeCal = Calendar.getInstance()
        dealsTimeCal.time = date
        return dealsTimeCal.get(Calendar.MONTH).toString()
    }

    fun getMonthString(date: Date): String {
        val startDate = GregorianCalendar(Locale.US)
        startDate.time = date
        return generateStringFor(startDate.get(Calendar.MONTH), startDate.get(Calendar.YEAR))
    }

    /**
     * Parses with the pattern, moves one day forward and formats with the same pattern; unparsable
     * text throws ParseException.
     */
    fun getNextDate(date: String, format: String): String {
        val c = Calendar.getInstance()
        val sdf = SimpleDateFormat(format, Locale.US)
        c.time = sdf.parse(date)
        c.add(Calendar.DATE, 1)
        return sdf.format(c.time)
    }

    fun getNextDate(date: Date): Date {
        val c = Calendar.getInstance()
        c.time = date
        c.add(Calendar.DATE, 1)
        return c.time
    }

    fun getNextUrlDate(servesOnDate: String): String {
        val calendar = Calendar.getInstance()
        calendar.time = serverDateToJava(servesOnDate)
        calendar.add(Calendar.DATE, -1)
        return ServerDateFormat().format(calendar.time)
    }

    /**
     * Same steps as getNextDate but one day back.
     */
    fun getPreviousDate(date: String, format: String): String {
        val c = Calendar.getInstance()
        val sdf = SimpleDateFormat(format, Locale.US)
        c.time = sdf.parse(date)
        c.add(Calendar.DATE, -1)
        return sdf.format(c.time)
    }

    fun getPreviousDate(date: Date): Date {
        val c = Calendar.getInstance()
        c.time = date
        c.add(Calendar.DATE, -1)
        return c.time
    }

    /**
     * A dash date becomes text such as "05 March Quiz"; unparsable text passes through unchanged
     * with " Quiz" appended.
     */
    fun getQuizTitle(date: String): String {
        return "${dateFormatChange(date, dateFormatDash, "dd MMMM")} Quiz"
    }

    /**
     * Uses the default locale, so month and day names follow the device language.
     */
    fun getReadableDateString(date: Date, format: String): String {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(date)
    }

    /**
     * l is in seconds since the epoch; the result is relative text against now at minute
     * resolution, such as "5 minutes ago".
     */
    fun getReadableDateStringWithYear(l: Long): String {
        val netDate = Date(l * 1000)
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        val dateString = sdf.format(netDate)
        val date = sdf.parse(dateString)
        return DateUtils.getRelativeTimeSpanString(
            date.time,
            Calendar.getInstance().timeInMillis,
            DateUtils.MINUTE_IN_MILLIS
        ).toString()
    }

    /**
     * Works like getEndDate but for the first day: week N starts on day (N-1)*8+1 (1, 9, 17 or 25)
     * and a month starts on day 1. An empty key or another type gives "".
     */
    fun getStartDate(weekMonthString: String, type: Int): String {
        if (!TextUtils.isEmpty(weekMonthString)) {
            val sb = StringBuilder(weekMonthString)
            val monthDate = GregorianCalendar(Locale.US)
            sb.delete(0, 1)     //deleting the leading w/m from the week/month text
            when (type) {
                1 -> {
                    //weekly
                    val indexM = sb.indexOf("m")
                    val week = sb.substring(0, indexM)
                    sb.delete(0, indexM + 1)
                    val indexY = sb.indexOf("y")
                    val month = sb.substring(0, indexY)
                    sb.delete(0, indexY + 1)
                    monthDate.set(Calendar.DAY_OF_MONTH, (week.toInt() - 1) * 8 + 1)
                    monthDate.set(Calendar.MONTH, month.toInt())
                    monthDate.set(Calendar.YEAR, sb.toString().toInt())
                    val dateTime = monthDate.time
                    return javaToServerDate(dateTime)
                }
                2 -> {
                    //monthly
                    val indexY = sb.indexOf("y")
                    val month = sb.substring(0, indexY)
                    sb.delete(0, indexY + 1)
                    monthDate.set(Calendar.DAY_OF_MONTH, 1)
                    monthDate.set(Calendar.MONTH, month.toInt())
                    monthDate.set(Calendar.YEAR, sb.toString().toInt())
                    val dateTime = monthDate.time
                    return javaToServerDate(dateTime)
                }
                else -> return ""
            }
        }
        return ""
    }

    /**
     * The formatter's calendar is set to the Asia/Calcutta zone, so the clock fields in the string
     * are read as that zone's local time. The trailing Z is matched as a literal letter, not as
     * UTC.
     */
    fun getTimeFromTimeStamp(s: String): Date {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"))
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        sdf.calendar = calendar
        calendar.time = sdf.parse(s)
        return calendar.time
    }

    /**
     * Returns 1 for week keys, 2 for month keys and 0 for anything else, such as a plain dash
     * date; these are the type values getStartDate and getEndDate accept.
     */
    fun getType(linkedQuizDate: String): Int {
        var type = 0
        if (linkedQuizDate.startsWith("w"))
            type = 1
        else if (linkedQuizDate.startsWith("m"))
            type = 2
        return type
    }

    /**
     * The input must be in the dash pattern, or convertStringToDate throws ParseException.
     */
    fun getWeekExact(servesOn: String): String {
        return getWeekString(convertStringToDate(servesOn, dateFormatDash))
    }

    /**
     * Counts the calendar week of the month, not the 8-day blocks of the keys.
     * minimalDaysInFirstWeek 1 makes a partial first week count as week 1, and the first weekday
     * follows the default locale.
     */
    fun getWeekOfMonth(servesOn: String): String {
        val date = ServerDateFormat().parse(servesOn)
        val dealsTimeCal = Calendar.getInstance()
        dealsTimeCal.time = date
        dealsTimeCal.minimalDaysInFirstWeek = 1
        return dealsTimeCal.get(Calendar.WEEK_OF_MONTH).toString()
    }

    /**
     * week = ceil(day / 8): days 1 to 8 give 1, 9 to 16 give 2, 17 to 24 give 3 and 25 to 31 give
     * 4, matching the ranges of getStartDate and getEndDate.
     */
    fun getWeekString(date: Date): String {
        val endDate = GregorianCalendar(Locale.US)
        endDate.time = date
        val week = endDate.get(Calendar.DAY_OF_MONTH) / 8 + if (endDate.get(Calendar.DAY_OF_MONTH) % 8 == 0) 0 else 1
        return generateStringFor(week, endDate.get(Calendar.MONTH), endDate.get(Calendar.YEAR))
    }

    fun getYear(servesOn: String): String {
        val date = ServerDateFormat().parse(servesOn)
        val dealsTimeCal = Calendar.getInstance()
        dealsTimeCal.time = date
        return dealsTimeCal.get(Calendar.YEAR).toString()
    }

    /**
     * A plain dash date is used as it is, and a key is resolved to its period's last day. The
     * result is true only when latestDate is at least 1 ms but less than 365 days after that end
     * date, and false when the date does not parse.
     */
    fun isWithinSupportedDaysRange(dateWeekMonthString: String, latestDate: Date): Boolean {
        val type = getType(dateWeekMonthString)
        val endDateJava: Date?
        if (type == 0) {
            endDateJava = serverDateToJava(dateWeekMonthString)
        } else {
            val endDate = getEndDate(dateWeekMonthString, type)
            endDateJava = serverDateToJava(endDate)
        }
        if (endDateJava == null) return false
        return latestDate.time - endDateJava.time in 1L..365L * 24 * 60 * 60 * 1000 - 1
    }

    /**
     * Formats through the shared dash-pattern formatter.
     */
    fun javaToServerDate(date: Date): String {
        return ServerDateFormat().format(date)
    }

    /**
     * Returns null for empty text, and for text that does not parse in the dash pattern after
     * logging the ParseException.
     */
    fun serverDateToJava(serverDate: String): Date? {
        var date: Date? = null
        if (StringUtils.isEmpty(serverDate)) {
            return null
        }
        try {
            date = ServerDateFormat().parse(serverDate)
        } catch (e: ParseException) {
            AppUtils.logException(e)
        }

        return date
    }

}
