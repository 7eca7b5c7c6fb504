package com.dornerio.tbapp.libs

import java.util.Date

/** Course and class dates: parsing server times and counting days. */
object DateHelper {

    /** The server's ISO 8601 time as a date (see AppUtils.parseServerTime). */
    @JvmStatic
    fun parseDate(serverTime: String?): Date = AppUtils.parseServerTime(serverTime)

    @JvmStatic
    fun addDaysInDate(date: Date, days: Int): Date = DateUtils2.addDays(date, days)

    /** Whole days from startDate to endDate, a started day counting as one; 0 when not after. */
    @JvmStatic
    fun getDaysBetweenCeil(endDate: Date, startDate: Date): Int = DateUtils2.daysBetweenRoundedUp(endDate, startDate)

    /** A validity that the server sends in nanoseconds, in whole days (see DateUtils2.millisToDays). */
    @JvmStatic
    fun millisToDays(duration: Long): Int = DateUtils2.millisToDays(duration)
}
