/*
 * Builds a Firebase-only upi_apps_detected event whose Bundle holds a count and a comma-joined
 * list of detected apps, both set once at construction.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.UpiAppsDetectedEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class UpiAppsDetectedEvent(attributes: UpiAppsDetectedEventAttributes) : AnalyticsEvent() {

    private val attributes: UpiAppsDetectedEventAttributes
    private val bundle: Bundle

    init {
        this.attributes = attributes
        bundle = Bundle().apply {
            // viewCount is taken from totalAppsDetected as given, not from the list size. For
            // example, detectedApps of a and b gives the label "a,b", and an empty collection
            // gives an empty label.
            putInt("viewCount", attributes.totalAppsDetected)
            putString("label", attributes.detectedApps.toList().joinToString(","))
        }
    }

    override fun getEventName(): String = "upi_apps_detected"

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }
}
