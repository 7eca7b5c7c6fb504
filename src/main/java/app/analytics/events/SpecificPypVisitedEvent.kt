/*
 * Reports a specific PYP visit to Firebase and WebEngage, deriving both the bundle and the
 * WebEngage map from the one targetName string.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class SpecificPypVisitedEvent(private val targetName: String) :
    AnalyticsEvent7() {

    private val eventName: String = "specific_pyp_visited"
    private var bundle: Bundle

    init {
        val bundle = Bundle().apply {
            putString("target", targetName)
            putString(
                "screen",
                "Main PYP Screen - " + targetName
            )
        }
        this.bundle = bundle
    }

    override fun getEntityBundle(): Bundle{
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        // The map is rebuilt on each call from targetName alone, so no stored attributes object is
        // needed.
        map = HashMap()
        putAttribute("target", targetName)
        putAttribute("screen", "Main PYP Screen - " + targetName)

        return map as HashMap<String, Any>
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.FIREBASE, AnalyticsProvider.WEB_ENGAGE -> true
            else -> false
        }
    }

}
