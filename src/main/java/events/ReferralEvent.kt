package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.ReferralEventAttributes

/**
 * The refer-a-friend card came into view on a listing page (test series explore, skill courses):
 * who saw it (sid), on which page type and from which client.
 */
class ReferralEvent(private val attributes: ReferralEventAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "referral_card_viewed"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("sid", attributes.sid)
        putString("pageType", attributes.pageType)
        putString("client", attributes.client)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("sid", attributes.sid)
        putAttribute("pageType", attributes.pageType)
        putAttribute("client", attributes.client)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
