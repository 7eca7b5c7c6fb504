/*
 * init has to run before anything reads context: it keeps the application context, takes the
 * Firebase Remote Config instance, registers the screen tracker only when that context is an
 * Application, then starts the router's providers. initialize is the same call under another name,
 * and instance and service both return this object itself.
 */
package com.dornerio.tbapp.analytics

import android.app.Application
import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Analytics set-up at app start: keeps the application context for the trackers, the Firebase
 * Remote Config client that RemoteConfig reads, and whether analytics run (on; every "...Enabled"
 * check reads that one switch).
 */
object AnalyticsConfig {

    val key = "AnalyticsConfig"

    /**
     * lateinit: reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    @JvmField
    var firebaseRemoteConfig: FirebaseRemoteConfig? = null

    private val enabled = true

    val instance: AnalyticsConfig
        get() = this

    val service: AnalyticsConfig
        get() = this

    @JvmStatic
    fun init(context: Context) {
        // Falls back to the given context when applicationContext is null.
        this.context = context.applicationContext ?: context
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        (this.context as? Application)?.let { AnalyticsTracker2.register(it) }
        AnalyticsRouter.initAllProviders(this.context)
    }

    @JvmStatic
    fun initialize(context: Context) = init(context)

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    val isEnabled: Boolean
        @JvmName("isEnabledValue") get() = enabled

    @JvmStatic
    fun isAnalyticsEnabled(): Boolean = enabled

    val isAnalyticsEnabled: Boolean
        @JvmName("isAnalyticsEnabledValue") get() = enabled

    val isGrowthMetricEnabled: Boolean
        get() = enabled

    @JvmStatic
    fun analytics_Enabled(): Boolean = enabled

    @JvmStatic
    fun is792Enabled(): Boolean = enabled

    @JvmStatic
    fun isTrackingEnabled(): Boolean = enabled

    @JvmStatic
    fun isIntercomEnabled(): Boolean = enabled

    @JvmStatic
    fun isFbEnabled(): Boolean = enabled

    @JvmStatic
    fun isRequestCallbackEnabled(): Boolean = enabled
}
