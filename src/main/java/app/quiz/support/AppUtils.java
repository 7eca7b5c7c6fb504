package app.quiz.support;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's shared helpers as the quiz, course and dashboard screens call them: everything that
 * {@link support.AppUtils} holds, plus the server-time and toast helpers those screens also use.
 */
public class AppUtils extends support.AppUtils {

    /** Parses a server timestamp (ISO 8601, UTC when it ends in Z). */
    public static Date parseServerTime(String serverTime) {
        return com.dornerio.tbapp.libs.AppUtils.parseServerTime(serverTime);
    }

    /** A server timestamp shown with the given date pattern; empty when there is none. */
    public static String getReadableDateString(String serverTime, String pattern) {
        if (TextUtils.isEmpty(serverTime)) return "";
        return getReadableDateString(parseServerTime(serverTime), pattern);
    }

    /** A date shown with the given date pattern; empty when there is none. */
    public static String getReadableDateString(Date date, String pattern) {
        if (date == null) return "";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Milliseconds from now until the server timestamp; negative once it has passed. */
    public static long getTimeLeftFromCurrentTimeInMillis(String serverTime) {
        Date date = parseServerTime(serverTime);
        if (date == null) return 0L;
        return date.getTime() - System.currentTimeMillis();
    }

    /** The values joined with commas. */
    public static String getCommaSeperated(String[] values) {
        return joinWithComma(values);
    }

    /** Whether the exam is not one of the excluded ids. */
    public static boolean isNotInExcludedList(String examId) {
        return isAllowedId(examId);
    }

    public static void showToast(Context context, String message) {
        showShortToast(context, message);
    }

    public static void showInfo(Context context, String message) {
        showShortToast(context, message);
    }

    public static void vibrate(Context context) {
        vibrate2(context);
    }
}
