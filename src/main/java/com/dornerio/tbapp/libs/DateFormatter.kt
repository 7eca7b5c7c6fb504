package com.dornerio.tbapp.libs

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Server times read and shown on the live panel and daily plan cards. */
object DateFormatter {

    /** The server's ISO 8601 time as a date (see AppUtils.parseServerTime). */
    @JvmStatic
    fun parseIsoDate(isoDate: String?): Date = AppUtils.parseServerTime(isoDate)

    /** The date in the given SimpleDateFormat pattern, e.g. "d MMM, hh:mm". */
    @JvmStatic
    fun formatDate(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** The time from one date to the other as "hh:mm:ss", leaving out parts that are zero. */
    @JvmStatic
    fun durationText(from: Date, to: Date): String = DateUtils2.formatElapsedTime(from, to)

    /** The date as the server time (RFC 3339) that the daily plan's class-schedule request takes as its range. */
    @JvmStatic
    fun getShortDayName(date: Date): String? = DateUtils2.toRfc3339(date)
}
