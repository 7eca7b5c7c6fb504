package com.dornerio.tbapp.libs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.helper.SubscriptionUtil;

/**
 * Dates as the screens read and show them: server times (ISO 8601), validities and day counts.
 * Parsing goes through AppUtils and the arithmetic through DateUtils2, so every screen reads the
 * server's times alike.
 */
public class DateUtils {

    /** The server time as a date; the zero-year placeholder gives the epoch, a bad string null. */
    public static Date parseServerTime(String serverTime) {
        return AppUtils.parseServerTime(serverTime);
    }

    public static Date parseDate(String serverTime) {
        return parseServerTime(serverTime);
    }

    /** Whether the server time is set (not empty, not the zero year) and parses. */
    public static boolean isValidServerDate(String serverTime) {
        return AppUtils.isValidServerDate(serverTime);
    }

    /** Milliseconds from now until the server time; negative once it has passed, 0 when it doesn't parse. */
    public static long getTimeLeftFromCurrentTimeInMillis(String serverTime) {
        Date date = parseServerTime(serverTime);
        if (date == null) return 0L;
        return date.getTime() - DateUtils2.Companion.currentGmtMillis();
    }

    /** Whole days between the two dates, in either order. */
    public static int getDaysBetween(Date endDate, Date startDate) {
        return DateUtils2.Companion.daysBetween(endDate, startDate);
    }

    /** Whether today is the given zero-padded day, month and year. */
    public static boolean isCurrentDate(String date, String month, String year) {
        return DateUtils2.Companion.isCurrentDate(date, month, year);
    }

    /** A subscription's validity as "N Months" or "N Days". */
    public static String formatValidity(long validity) {
        return SubscriptionUtil.INSTANCE.formatValidity(validity);
    }

    /** The day a validity (in nanoseconds) that starts now ends, as "dd MMM yyyy" in English. */
    public static String getDateInEnglishLocale(long validity) {
        Date end = new Date(System.currentTimeMillis() + validity / 1_000_000L);
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(end);
    }

    /** The server time as "dd MMM yyyy", or the string itself when it doesn't parse. */
    public static String formattedTime(String serverTime) {
        Date date = parseServerTime(serverTime);
        return date == null ? serverTime : new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(date);
    }
}
