/*
 * Static helpers used across the app, mostly for reading server date strings and turning dates and
 * durations into display text, plus error reporting, URL tidying, sharing and package info.
 * parseServerTime picks one of four SimpleDateFormat patterns based on whether the string ends in
 * Z and whether it contains a dot. isValidServerDate, checkDate, the adjusted parser and the long
 * and short formatters all build on it. logError relies on trimStackTrace so that Crashlytics
 * reports start at the caller, and showError chooses a snackbar or a toast by context type. No
 * state is held, and each formatter is created per call.
 */
package com.dornerio.tbapp.libs;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.prefs.AppPrefs;
import app.ui3.ToastUtils;
import html.HtmlFormatter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class AppUtils {

    // parse server time and subtract the stored time offset
    public static Long parseServerTimeAdjusted(String serverTime) {
        // A string that cannot be parsed makes parseServerTime return null, and null is returned.
        Date parsed = parseServerTime(serverTime);
        if (parsed == null) {
            return null;
        }
        return parsed.getTime() - DateUtils2.Companion.getTimeOffset();
    }

    public static boolean isWebViewAvailable(){
        try {
            // Any exception while obtaining the cookie manager is taken to mean WebView cannot be
            // used, and the instance itself is discarded.
            CookieManager.getInstance();
            return true;
        }catch (Exception e){
            return false;
        }
    }
    public static boolean isLanguageSelected() {
        // True only when the user id is non-null and non-empty and the relogin flag is off.
        return (AppPrefs.getUserId() != null && !AppPrefs.getUserId().isEmpty()) && !AppPrefs.isRelogin();
    }

    public static Boolean isCalveDexPackage(String packageName){
        // Objects.equals makes a null name return false instead of throwing.
        if (Objects.equals(packageName, "org.calvedex.app")){
            return true;
        }else {
            return false;
        }
    }



    public static Boolean isValidDate(String date){
        // Rejects empty text, the zero date, and anything whose first four characters are 0001;
        // non-empty input needs at least four characters for the year-prefix check.
        if (TextUtils.isEmpty(date) || date.equalsIgnoreCase("0001-01-01T00:00:00Z") || date.substring(0, 4).equals("0001")){
            return false;
        }else {
            return true;
        }
    }
    // A server date that is set (not empty, not the zero year) and parses.
    public static boolean isValidServerDate(String date) {
        // isValidDate runs first, so the zero date, which parseServerTime would turn into the
        // epoch, is rejected before parsing.
        return date != null && isValidDate(date) && parseServerTime(date) != null;
    }

    // True once a set server date has passed (an exam's last date or registration start).
    public static boolean checkDate(String date) {
        if (!isValidServerDate(date)) return false;
        // Date.before is strict and uses the device clock, so a time equal to now gives false.
        return parseServerTime(date).before(new Date());
    }

    public static void logException(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public static void logError(String message) {
        Exception e = new Exception(message);
        // The exception is created inside logError, so its top frame is logError itself; trimming
        // that frame makes the report start at the caller.
        trimStackTrace(e);
        logException(e);
    }

    public static long parseDateToTimestamp(String date){
        try {
            // Expects milliseconds and a literal Z, read as UTC; returns seconds, and 0 on parse
            // failure.
            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date epoch = utcFormat.parse(date);
            if (epoch != null)
                return millisToSeconds(epoch.getTime());
        } catch (ParseException e) {
            new StringBuilder().append("parseDateStringToTimeStamp: ").append(e.getMessage());
        }

        return 0;
    }
    public static Date parseServerTime(String serverTime) {

        // 0001-01-01T00:00:00Z
        if (serverTime.equals("0001-01-01T00:00:00Z")) {
            // The zero date maps to the epoch, not year 1, and serverTime must not be null here.
            return new Date(0);
        }

        SimpleDateFormat serverFormat;
        // A string ending in Z is read as GMT with a literal Z, using the millisecond pattern when
        // it contains a dot. A string without Z is parsed in the device's default time zone and
        // locale.
        if(serverTime.endsWith("Z")) {
            if(serverTime.contains(".")) {
                serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            }
            else {
                serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            }
            serverFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        else {
            if (serverTime.contains(".")) {
                serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            }
            else {
                serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            }
        }

        try {
            return serverFormat.parse(serverTime);
        } catch (ParseException e) {
            if(serverTime.compareTo("0001-01-01T00:00:00Z") == 0){
                return null;
            }
            new StringBuilder().append("parseServerTime: ").append(e);
            return null;

        }
    }

    /**
     * This uses the same pattern choice as parseServerTime, but every failure returns the epoch
     * instead of null, so callers always get a Date.
     */
    public static Date parseServerTimeOrEpoch(String serverTime) {

        // 0001-01-01T00:00:00Z
        if (serverTime.equals("0001-01-01T00:00:00Z")) {
            return new Date(0);
        }

        SimpleDateFormat serverFormat;
        if(serverTime.endsWith("Z")) {
            if(serverTime.contains(".")) {
                serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            }
            else {
                serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            }
            serverFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        else {
            if (serverTime.contains(".")) {
                serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            }
            else {
                serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            }
        }

        try {
            return serverFormat.parse(serverTime);
        } catch (ParseException e) {
           if(serverTime.compareTo("0001-01-01T00:00:00Z") == 0){
                return new Date(0);
            }
            return new Date(0);

        }
    }

    public static long millisToSeconds(long millis) {
        return millis / 1000;
    }

    public static String normalizeImageUrl(String imageUrl) {

        if (imageUrl.startsWith("//")) {
            imageUrl = "http:" + imageUrl;
        }


        if (imageUrl.endsWith(".svg")) {
            imageUrl = imageUrl.replace(".svg", ".png");
        }

        return imageUrl;
    }

    private static void trimStackTrace(Exception exception) {
        StackTraceElement[] elements = exception.getStackTrace();

        // Only the first frame is removed, and an empty trace is left as it is.
        if (elements == null || elements.length == 0) return;

        ArrayList<StackTraceElement> lst = new ArrayList<>(Arrays.asList(elements));
        lst.remove(0);
        elements = new StackTraceElement[lst.size()];
        lst.toArray(elements);
        exception.setStackTrace(elements);
    }

    public static String resolveUrl(String url, String defaultUrl) {
        if (TextUtils.isEmpty(url)) {
            return defaultUrl;
        }

        // Absolute http and https URLs pass through and protocol-relative ones get http:. Anything
        // else, such as a relative path, falls back to defaultUrl.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        } else if (url.startsWith("//")) {
            return "http:" + url;
        }

        return defaultUrl;
    }

    public static void shareText(Context context, String title, String text) {
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);

        // Wrapping the intent in a chooser makes the system list the share targets under title.
        final Intent chooserIntent = Intent.createChooser(shareIntent, title);
        context.startActivity(chooserIntent);
    }

    private static void showSnackbar(Activity activity, String msg) {
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
        snackbar.setAction(com.dornerio.tbapp.resource_module.R.string.dismiss_snackbar, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        snackbar.dismiss();
                    }
                });
        snackbar.setActionTextColor(Color.WHITE);
        View sbView = snackbar.getView();
        // The background is green only for the exact transaction_successfull text, and empty or
        // any other message gets coral red.
        if (TextUtils.isEmpty(msg)) {
            sbView.setBackgroundColor(activity.getResources().getColor(R.color.coral_red));
        } else {
            if (msg.equals(activity.getString(com.dornerio.tbapp.resource_module.R.string.transaction_successfull))) {
                sbView.setBackgroundColor(activity.getResources().getColor(R.color.green));
            } else {
                sbView.setBackgroundColor(activity.getResources().getColor(R.color.coral_red));
            }
        }

        TextView textView = (TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        if (textView != null) {
            // Up to five lines are allowed, so longer error text wraps instead of stopping at the
            // snackbar's default limit.
            textView.setMaxLines(5);
        }
        snackbar.show();
    }

    public static void showError(Context context, String error) {

        // Services get no message at all, since neither a snackbar nor a toast is attempted from
        // them.
        if (context instanceof Service) {
            return;
        }

        if (TextUtils.isEmpty(error)) {
            error = context.getString(com.dornerio.tbapp.resource_module.R.string.server_error_occurred);
        }

        // Activities get a snackbar on their content view, and other contexts, such as the
        // application context, get a toast.
        if (context instanceof Activity) {
            showSnackbar((Activity) context, error);
        } else {
            ToastUtils.show(context, error);
        }
    }

    // formats the HTML and drops trailing <br> tags
    public static String stripTrailingBreaks(String html) {
        if (html == null) {
            return "";
        }
        // After formatting, the regex removes a run of trailing <br>, <BR> or <br/> tags with
        // surrounding whitespace; for example it turns "Hi<br> <BR/> " into "Hi". A tag with a
        // space before the slash is not matched.
        return HtmlFormatter.format(html).replaceAll("(\\s*<[Bb][Rr]/?>)+\\s*$", "");
    }

    public static String formatIso8601WithColon(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        String raw = sdf.format(date); // gives +0530 but we want +05:30
        // Z writes the offset as, for example, +0530, and the regex splits its last four digits
        // into +05:30; UTC gives +0000 and so +00:00.
        return raw.replaceAll("(\\d\\d)(\\d\\d)$", "$1:$2");
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries over into month and year in the default time zone, so 3 days after
        // the 30th of a 31-day month is the 2nd; negative days go back.
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    public static int compareDates(Date d1, Date d2) {
        return d1.compareTo(d2);
    }

    /**
     * Convert any Date to canonical UTC ISO string with Z suffix.
     */
    public static String formatUtcIso(Date date) {
        // Milliseconds are always written as three digits and the zone is forced to UTC, the same
        // shape as the millisecond pattern parseServerTime reads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }

    /**
     * Simple HTML-escape unescape helper.
     */
    public static String unescapeHtml(String html) {
        // &amp; is replaced last so that "&amp;lt;" becomes "&lt;" and is not turned into "<".
        if (html == null) return "";
        return html.replace("&gt;", ">")
                .replace("&lt;", "<")
                .replace("&#039;", "'")
                .replace("&quot;", "\"")
                .replace("&amp;", "&");
    }

    public static int getVersionCode(Context context) {
        try {
            // This looks up the app's own package, and a NameNotFoundException is rethrown as an
            // unchecked exception.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e1) {
            throw new RuntimeException("Could not get package name: " + e1);
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            throw new RuntimeException("Could not get package name: " + e1);
        }
    }

    public static boolean alwaysTrue() {
        return true;
    }

    public static int getParcelSize(Object object) {
        // Measures the marshalled byte size of anything writeValue accepts, and the parcel goes
        // back to the pool before the length is read from the marshalled array.
        Parcel p = Parcel.obtain();
        p.writeValue(object);
        byte[] bytes = p.marshall();
        p.recycle();

        return bytes.length;
    }

    public static String joinWithComma(String[] arr) {

        if (arr == null || arr.length == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder("");
        int i;
        // All but the last element get a trailing comma and the last is appended alone, so
        // {"a","b","c"} gives "a,b,c" and a single element gives just that element. A null element
        // appears as "null".
        for (i = 0; i < arr.length - 1; i++) {
            builder.append(arr[i]).append(",");
        }
        builder.append(arr[i]);
        return builder.toString();
    }

    public static int daysBetween(Date d1, Date d2) {
        int diffInDays = 0;
        try {
            long diff = d1.getTime() - d2.getTime();
            // TimeUnit.convert truncates toward zero, so 36 hours gives 1 and minus 36 hours gives
            // -1; the result is positive when d1 is after d2.
            diffInDays = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diffInDays;
    }

    public static int millisBetween(Date d1, Date d2) {
        int diffInMillis = 0;
        try {
            long diff = d1.getTime() - d2.getTime();
            // When d1 is before d2 the method returns -1 rather than a negative difference.
            if(diff < 0) {
                return -1;
            }
            // Converting milliseconds to milliseconds leaves diff unchanged before the int cast.
            diffInMillis = (int) TimeUnit.MILLISECONDS.toMillis(diff);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diffInMillis;
    }

    public static Long diffMillisNonNegative(Date start, Date end) {
    try {
        long diffMs = start.getTime() - end.getTime();
        // The order is start minus end, so start must be later than end for a positive result;
        // otherwise the result is 0.
        if (diffMs < 0) {
            return 0L;
        }
        return TimeUnit.MILLISECONDS.toMillis(diffMs);
        } catch (Exception e) {
        e.printStackTrace();
        return 0L;
        }
    }

    public static int hoursBetween(Date d1, Date d2){
        int diffInHours = 0;
        try{
            long diff = d1.getTime() - d2.getTime();
            // The result is truncated toward zero, so 90 minutes gives 1 hour.
            diffInHours = (int)TimeUnit.MILLISECONDS.toHours(diff);
        }catch (Exception e){
            e.printStackTrace();
        }
        return diffInHours;
    }

    public static int minutesBetween(Date d1, Date d2) {
        int diffInMinutes = 0;
        try {
            long diff = d1.getTime() - d2.getTime();
            diffInMinutes = (int)TimeUnit.MILLISECONDS.toMinutes(diff);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diffInMinutes;
    }

    public static String formatDurationMinSec(Long durationNanos) {
        long minutes = TimeUnit.NANOSECONDS.toMinutes(durationNanos);
        // Seconds are the total seconds minus the whole minutes, so 125 seconds' worth of nanos
        // gives minutes 2 and seconds 5, shown as "2:05" by the zero-padding branch.
        long seconds = TimeUnit.NANOSECONDS.toSeconds(durationNanos) - (TimeUnit.NANOSECONDS.toMinutes(durationNanos) * 60);

        if (seconds < 10) {
            return minutes + ":0" + seconds;
        } else {
            return minutes + ":" + seconds;
        }
    }

    public static String lastTenChars(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        // Strings shorter than ten characters are returned whole.
        return string.substring(Math.max(0, string.length() - 10), string.length());
    }

    public static String formatWithPattern(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatWithPatternNoLocale(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static int percentage(int numerator, int denominator, int denominatorExtra) {
        double denominatorSum = ((double) denominator + denominatorExtra);
        // For example, percentage(3, 4, 2) is 3 / 6 * 100 = 50, and the cast truncates, so 2 of 3
        // gives 66. With a zero sum the division gives NaN for a zero numerator, which casts to 0,
        // or Infinity for a positive one, which casts to Integer.MAX_VALUE.
        double value =  ((double) numerator / (double) denominatorSum) * 100;
        return (int) value;

    }

    public static String formatHoursMinutes(Date start, Date end) {
        long diff = end.getTime() - start.getTime();
        double dayMillis = 1000 * 60 * 60 * 24;
        // Whole days are dropped by the modulo. For 27h 30m, which is 99,000,000 ms, the remainder
        // after 86,400,000 is 12,600,000, giving "3h 30m".
        int hours = (int) (diff % dayMillis / (1000 * 60 * 60));
        int minutes = (int) (diff % dayMillis % (1000 * 60 * 60) / (1000 * 60));
        return hours + "h " + minutes + "m";

    }

    public static String formatDaysHoursMinutes(Date start, Date end) {
        long diff = end.getTime() - start.getTime();
        double dayMillis = 1000 * 60 * 60 * 24;
        // The same 27h 30m gives "1d 3h 30m", and seconds are dropped.
        int days = (int) (diff / dayMillis);
        int hours = (int) (diff % dayMillis / (1000 * 60 * 60));
        int minutes = (int) (diff % dayMillis % (1000 * 60 * 60) / (1000 * 60));
        return days + "d " + hours + "h " + minutes + "m";

    }

    // Friendly elapsed formatter.
    // Examples:
    // - Days + hours + minutes (e.g., "2d 3h 25m"); includes only available parts.
    // - If days = 0 → "5h 40m",
    // - If hours = 0 → "2d 25m"
    // - If both 0 → "45m"
    public static String formatElapsedSmart(Date start, Date end) {
        // When end is before start the difference is negative, and each part comes out negative or
        // zero because Java's % keeps the sign of the dividend.
        long diff = end.getTime() - start.getTime();
        double dayMillis = 1000 * 60 * 60 * 24;
        int days = (int) (diff / dayMillis);
        int hours = (int) (diff % dayMillis / (1000 * 60 * 60));
        int minutes = (int) (diff % dayMillis % (1000 * 60 * 60) / (1000 * 60));

        if (days == 0 && hours == 0) {
            return minutes + "m";
        } else if (days == 0) {
            return hours + "h " + minutes + "m";
        } else if (hours == 0) {
            return days + "d " + minutes + "m";
        } else {
            return days + "d " + hours + "h " + minutes + "m";
        }
    }

    public static String formatDateOffsetDays(int dayCount) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        // The date is today in the default time zone plus dayCount days, formatted as dd/MM/yyyy;
        // a negative count gives a past date.
        Calendar cal = Calendar.getInstance();
        cal.setTime(cal.getTime());
        cal.add(Calendar.DATE, dayCount);
        return formatter.format(cal.getTime());
    }

    public static String formatDayMonthYear(Date date) {
        final SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");
        // Null gives an empty string, and otherwise the month name follows the default locale.
        if (date == null) {
            return "";
        }
        return format.format(date);
    }

    public static String ordinalSuffix(int day) {
        // 11 to 13 take "th" before the last-digit rule, so 12 gives "th" while 22 gives "nd" and
        // 23 gives "rd".
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1: return "st";
            case 2: return "nd";
            case 3: return "rd";
            default: return "th";
        }
    }

    public static String formatLongDateTime(String date) {
        // The string is parsed by parseServerTime and formatted in the default time zone, so a
        // Z-suffixed input shows in local time and the zero date shows as the epoch.
        final Date epochDate = parseServerTime(date);
        final SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd, yyyy | hh:mm a");
        final String dateStr = sdf.format(epochDate);
        return dateStr;
    }

    public static String formatShortDateTime(String date) {
        // This matches formatLongDateTime but leaves out the weekday.
        final Date epochDate = parseServerTime(date);
        final SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy | hh:mm a");
        final String dateStr = sdf.format(epochDate);
        return dateStr;
    }

}
