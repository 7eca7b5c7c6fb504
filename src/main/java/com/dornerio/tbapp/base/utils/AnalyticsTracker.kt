package com.dornerio.tbapp.base.utils

import android.content.Context

/**
 * Told by list items which action the user took (type, such as "YourExamsClicked"); the screen's
 * view model sends it on. Items call it under all three names.
 */
interface AnalyticsTracker {
    fun trackEvent(context: Context, type: String)

    fun logEvent(context: Context, type: String) = trackEvent(context, type)

    fun track(context: Context, type: String) = trackEvent(context, type)
}
