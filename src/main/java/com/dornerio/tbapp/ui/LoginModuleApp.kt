/*
 * Sets up the app process in a fixed order when it starts: preferences, analytics config, the
 * Volley and context-holder modules, a one-shot listener on LoginModule's event source, and
 * finally Crashlytics collection.
 */
package com.dornerio.tbapp.ui

import android.app.Application
import android.util.Pair
import app.api2.VolleyModule
import app.valtara.AppContextHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.analytics.AnalyticsConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import login.LoginModule
import app.prefs.AppPrefs
import kotlinx.coroutines.Dispatchers

class LoginModuleApp : Application() {
    private val TAG = "LoginModuleApp"

    override fun onCreate() {
        super.onCreate()
        AppPrefs.init(this)
        AnalyticsConfig.initialize(this)
        initDependencies()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    private fun initDependencies() {
        VolleyModule.initialize(this)
        AppContextHolder.init(this)
        initLoginModule()
    }


    private fun initLoginModule() {
        val context = applicationContext
        // Launched on the main dispatcher, this coroutine suspends on receive() until one element
        // arrives, reads it, then completes. Only the first event is consumed. invokeOnCompletion
        // then runs with null on normal completion, or with the cause if the coroutine was
        // cancelled or failed.
        CoroutineScope(Dispatchers.Main).launch {
            val result = LoginModule.eventFlow.receive()
            if (result is Pair<*, *>) {
                val fs = result.first
                val ss = result.second
            }
        }.invokeOnCompletion {
            val tag = TAG
            val message = "initLoginModule: initLoginModule launch complete $it"
        }

    }
}
