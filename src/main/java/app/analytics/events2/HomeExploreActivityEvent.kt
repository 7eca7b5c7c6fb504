/*
 * Builds a Firebase-only analytics event for exploring an activity on the home dashboard. It
 * copies the title, isEnabled flag and label of a SettingsItemAttributes into the keys "category",
 * "isPaid" and "screen". The Bundle is filled once at construction, while getAttributes builds a
 * new map on every call.
 */
package app.analytics.events2

import android.os.Bundle
import app.analytics.SettingsItemAttributes
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class HomeExploreActivityEvent(homeDashboardExploreActivityEventAttributes: SettingsItemAttributes) : AnalyticsEvent() {
    private val exploreActivityAttributes: SettingsItemAttributes = homeDashboardExploreActivityEventAttributes
    private var eventAttributes = SettingsItemAttributes()
    private var bundle = Bundle()
    init{
        eventAttributes = homeDashboardExploreActivityEventAttributes
        bundle.putString("category", eventAttributes.title)
        // The "isPaid" value comes straight from isEnabled.
        bundle.putBoolean("isPaid", eventAttributes.isEnabled)
        bundle.putString("screen", eventAttributes.label)
    }
    companion object{
        const val EVENT_NAME: String ="home_dashboard_explore_activity"
    }

    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *> {
        // map and putAttribute come from AnalyticsEvent; replacing map here keeps entries from an
        // earlier call from carrying over.
        map = HashMap()
        putAttribute("category", eventAttributes.title)
        putAttribute("isPaid", eventAttributes.isEnabled)
        putAttribute("screen", eventAttributes.label)
        return map
    }

    /**
     * Only FIREBASE gives true; WEB_ENGAGE, null and any other provider give false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.WEB_ENGAGE -> false
            AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

    override fun getEventName(): String? {
        return EVENT_NAME
    }
}
