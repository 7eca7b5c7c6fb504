/*
 * Queues token refresh work on a JobIntentService under the job ID read from resources. The worker
 * initialises AppPrefs and fetches a new token through ProfileService.
 */
package com.dornerio.tbapp.volley;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.api2.ProfileService;
import app.prefs.AppPrefs;

import com.dornerio.tbapp.R;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class TokenRefreshService extends JobIntentService {

    public static void enqueueRefreshJob(Context context, Intent workIntent) {
        try {
            JobIntentService.enqueueWork(
                    context, TokenRefreshService.class,
                    context.getResources().getInteger(R.integer.TOKEN_REFRESH_JOB_ID), workIntent);
        }catch (Exception ex){
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    protected void onHandleWork(Intent intent) {
        AppPrefs.init(getApplicationContext());
        new ProfileService().fetchToken(this, true);
    }
}
