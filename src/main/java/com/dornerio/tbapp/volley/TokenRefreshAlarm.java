/*
 * Schedules a one-shot wall-clock alarm that broadcasts back to this receiver. When it fires, the
 * receiver either flags the user for re-login, if the stored token time has run out, or hands the
 * intent to TokenRefreshService to refresh the token in the background.
 */
package com.dornerio.tbapp.volley;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.prefs.AppPrefs;

public class TokenRefreshAlarm extends BroadcastReceiver {

    public static void schedule(Context context, long time) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent1 = new Intent(context, TokenRefreshAlarm.class);
        PendingIntent pI = PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE);
        ComponentName receiver = new ComponentName(context, TokenRefreshAlarm.class);
        PackageManager pm = context.getPackageManager();
        // The receiver component is enabled before the alarm is set, so that the broadcast can
        // reach it.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        // RTC does not wake the device. The alarm fires at now plus time milliseconds, so a time
        // of 60000 fires a minute later.
        am.set(AlarmManager.RTC, System.currentTimeMillis() + time, pI);
    }

    @Override
    public void onReceive(Context context, Intent i) {
        AppPrefs.init(context);
        long remainingInSeconds = AppPrefs.getTokenSecondsRemaining();
        // Only a negative remainder counts as expired; zero still leads to a refresh.
        if (remainingInSeconds < 0) {
            AppPrefs.setRelogin(true);
        } else {
            TokenRefreshService.enqueueRefreshJob(context, i);
        }
    }
}
