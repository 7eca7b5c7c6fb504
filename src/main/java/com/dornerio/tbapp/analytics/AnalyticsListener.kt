package com.dornerio.tbapp.analytics

import app.analytics.events.AnalyticsEvent7

/**
 * Told by AnalyticsRouter about each event a provider received; the application implements it.
 */
interface AnalyticsListener {
    fun onEventTracked(analyticsEvent: AnalyticsEvent7, provider: AnalyticsRouter.AnalyticsProvider)
}
