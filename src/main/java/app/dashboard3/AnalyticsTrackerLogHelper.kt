package app.dashboard3

import android.content.Context
import android.util.Log
import com.dornerio.tbapp.base.utils.AnalyticsTracker

/**
 * The debug builds' tracker for the dashboard items' actions: writes each action to the log
 * instead of sending it.
 */
class AnalyticsTrackerLogHelper : AnalyticsTracker {
    override fun trackEvent(context: Context, type: String) {
        Log.d("AnalyticsTracker", "dashboard action: $type")
    }
}
