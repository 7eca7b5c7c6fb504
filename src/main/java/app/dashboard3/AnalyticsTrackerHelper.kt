package app.dashboard3

import android.content.Context
import com.dornerio.tbapp.analytics.AnalyticsTracker2
import com.dornerio.tbapp.base.utils.AnalyticsTracker

/**
 * The release builds' tracker for the dashboard items' actions: each action is logged as a
 * "dashboard_action" event with the action as its value.
 */
class AnalyticsTrackerHelper : AnalyticsTracker {
    override fun trackEvent(context: Context, type: String) {
        AnalyticsTracker2.logEvent("dashboard_action", type)
    }
}
