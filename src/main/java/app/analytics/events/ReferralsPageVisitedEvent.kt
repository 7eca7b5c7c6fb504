/*
 * Records a visit to the referrals page with the paid flag and the previous screen. The same two
 * values go into a Bundle in init and into the map in getWebEngageAttributes, and isSupportedBy
 * accepts WebEngage alone.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ReferAndEarnPageVisitEventAttributes

class ReferralsPageVisitedEvent(private val attributes: ReferAndEarnPageVisitEventAttributes) : AnalyticsEvent() {
    private var eventName = "referrals_page_visited"
    private var bundle = Bundle()

    init {
        // isPaid is stored as a Boolean in both the Bundle and the map, not as text.
        bundle.putBoolean("isPaid", attributes.isPaid)
        bundle.putString("previousScreen", attributes.previousScreen)
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        map = HashMap()
        putAttribute("isPaid", attributes.isPaid)
        putAttribute("previousScreen", attributes.previousScreen)
        return map as HashMap<String, Any>
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
    }

    companion object
}
