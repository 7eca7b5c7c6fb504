/*
 * Computes practice streak rewards and tracks progress toward the next multiplier. Day gaps are
 * counted on calendar dates with the time stripped, and coin amounts derive from streak length in
 * blocks of DAY_COUNT_FOR_COINS days. The multiplier counters are mutable static fields shared by
 * every caller: getCorrespondingState reads them and updateState changes them.
 */
package com.dornerio.tbapp.models.misc;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import com.dornerio.tbapp.resource_module.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PractiseStreak {
    public static final int DAY_COUNT_FOR_COINS = 3, STATE_CONVERTED = 1, STATE_ATTEMPTED = 2
            , STATE_FUTURE_CONVERSION = 3, STATE_NOT_ATTEMPTED = 4;
    /**
     * Only COINS_PER_STREAK gets an initial value, 10; the other three start at 0.
     */
    public static int NEXT_MULTIPLIER, DAYS_TO_NEXT_MULTIPLIER, CONTINUED_DAYS_TO_SHOW,
            COINS_PER_STREAK = 10;
    public static final String MESSAGES_SUBS[] = {"Don't stop now!", "Your streak has it's own wiki page now!",
            "There's no stopping you, is there?", "You're rolling like a Juggernaut", "Are you sure you're not cheating?"};
    private static final String TAG = PractiseStreak.class.getName();
    private static SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    private static AlarmManager alarmManager;
    private static PendingIntent alarmIntent;

    /**
     * Steps the first date forward one day at a time, so the result is 0 when it is on or after
     * the second date.
     */
    public static int daysBetween(Date lastcont, Date date) {
        //remove time part of dates and increment the day until getting the second date
        Calendar dlastcont = getDatePart(lastcont);
        Calendar ddate = getDatePart(date);
        int counter = 0;
        while (dlastcont.before(ddate)) {
            dlastcont.add(Calendar.DATE, 1);
            counter++;
        }
        return counter;
    }

    public static Calendar getDatePart(Date date) {
        Calendar cal = Calendar.getInstance();       // get calendar instance
        cal.setTime(date);                           // set cal to date
        cal.set(Calendar.HOUR_OF_DAY, 0);            // set hour to midnight
        cal.set(Calendar.MINUTE, 0);                 // set minute in hour
        cal.set(Calendar.SECOND, 0);                 // set second in minute
        cal.set(Calendar.MILLISECOND, 0);
        return cal;                                  // return the date part
    }

    /**
     * Triangular total: with n completed 3-day blocks it pays 1+2+...+n times COINS_PER_STREAK, so
     * day 9 gives n=3, sum 6, then 60 coins.
     */
    public int getAllCredits(int currentDay) {
        int continuedMonths = (int) (currentDay / DAY_COUNT_FOR_COINS);
        int result = (continuedMonths * (continuedMonths + 1)) / 2;
        result = result * COINS_PER_STREAK;
        return result;
    }

    /**
     * Days before CONTINUED_DAYS_TO_SHOW map to the first two states, later days to the other two;
     * within each pair a zero DAYS_TO_NEXT_MULTIPLIER picks the conversion state. With
     * CONTINUED_DAYS_TO_SHOW at 0, no non-negative day reaches the first pair.
     */
    public static int getCorrespondingState(int currentDay) {
        if (currentDay < CONTINUED_DAYS_TO_SHOW) {
            if (DAYS_TO_NEXT_MULTIPLIER == 0) {
                return STATE_CONVERTED;
            } else {
                return STATE_ATTEMPTED;
            }
        } else if (DAYS_TO_NEXT_MULTIPLIER == 0) {
            return STATE_FUTURE_CONVERSION;
        } else {
            return STATE_NOT_ATTEMPTED;
        }
    }


    public static String[] getMessageTitles(Context context) {
        String[] messages = {context.getString(R.string.keep_rolling), context.getString(R.string.wow),
                context.getString(R.string.practice_remarkable), context.getString(R.string.practice_awesome),
                context.getString(R.string.practice_brilliant)};
        return messages;
    }

    /**
     * The streak is capped at 15 days, so at most 5 blocks: day 10 gives 3*10 = 30, day 20 gives
     * 5*10 = 50.
     */
    public static int getCredits(int currentStreak) {
        return (Math.min(currentStreak, 15) / DAY_COUNT_FOR_COINS) * COINS_PER_STREAK;
    }

    public static int getCreditsWithMultiplier(int multiplier) {
        return multiplier * COINS_PER_STREAK;
    }

    /**
     * Both conversion states reset the countdown to 2 and raise the multiplier; the other two
     * count down by one. Each call changes shared static state, so call order matters.
     */
    public static void updateState(int currentDay) {

        switch (getCorrespondingState(currentDay)) {
            case PractiseStreak.STATE_CONVERTED:
                DAYS_TO_NEXT_MULTIPLIER = 2;
                NEXT_MULTIPLIER++;
                break;

            case PractiseStreak.STATE_ATTEMPTED:
                DAYS_TO_NEXT_MULTIPLIER--;
                break;

            case PractiseStreak.STATE_FUTURE_CONVERSION:
                DAYS_TO_NEXT_MULTIPLIER = 2;
                NEXT_MULTIPLIER++;
                break;

            case PractiseStreak.STATE_NOT_ATTEMPTED:
                DAYS_TO_NEXT_MULTIPLIER--;
                break;
        }
    }


}
