/*
 * Screen names only update after register hooks the Application's activity callbacks; each resume
 * overwrites the stored name, so getCurrentScreenName returns the latest resumed activity, or an
 * empty string before any. Both senders check AnalyticsConfig's switch first, then call Firebase
 * Analytics with AnalyticsConfig's context.
 */
package com.dornerio.tbapp.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * User properties and simple events for Firebase Analytics, and the screen the user is on (the
 * last resumed activity). Analytics never stop the app: a failing call is dropped.
 */
object AnalyticsTracker2 {

    private var currentScreenName = ""

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // The simple class name, such as "SubjectActivity", so renaming an activity
                // changes what is reported.
                currentScreenName = activity.javaClass.simpleName
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    @JvmStatic
    fun getCurrentScreenName(): String = currentScreenName

    @JvmStatic
    fun setUserProperty(name: String, value: String?) {
        if (!AnalyticsConfig.isEnabled()) return
        // This also catches the UninitializedPropertyAccessException thrown when
        // AnalyticsConfig.init has not yet set context.
        try {
            FirebaseAnalytics.getInstance(AnalyticsConfig.context).setUserProperty(name, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun logEvent(name: String, value: String?) {
        if (!AnalyticsConfig.isEnabled()) return
        try {
            // The value travels as the single bundle parameter "value": logEvent("x", "7") sends
            // event x with value "7".
            FirebaseAnalytics.getInstance(AnalyticsConfig.context)
                .logEvent(name, Bundle().apply { putString("value", value) })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
