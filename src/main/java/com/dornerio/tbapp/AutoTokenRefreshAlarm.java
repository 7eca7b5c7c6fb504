/*
 * On each broadcast, reads the token's remaining lifetime from AppPrefs and hands
 * TokenRefreshAlarm the delay in milliseconds until the next refresh.
 */
package com.dornerio.tbapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.prefs.AppPrefs;

import com.dornerio.tbapp.volley.TokenRefreshAlarm;

import java.util.concurrent.TimeUnit;

public class AutoTokenRefreshAlarm extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppPrefs.init(context);
        // Schedules the next refresh five days before the token runs out
        long delayTiMills = (AppPrefs.getTokenSecondsRemaining() * 1000L)
                - TimeUnit.MILLISECONDS.convert(5, TimeUnit.DAYS);
        // With 7 days left, 604,800,000 minus 432,000,000 gives 172,800,000 ms, which is two days.
        TokenRefreshAlarm.schedule(context, delayTiMills);
    }
}
