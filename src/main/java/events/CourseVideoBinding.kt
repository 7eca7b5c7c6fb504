package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.ReferralEventAttributes

/**
 * The referral invite was shared from the referral terms sheet: who shared (sid), on which page
 * type, from which client and from which view of the sheet (source).
 */
class CourseVideoBinding(private val attributes: ReferralEventAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "referral_invite_shared"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("sid", attributes.sid)
        putString("pageType", attributes.pageType)
        putString("client", attributes.client)
        putString("source", attributes.source)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("sid", attributes.sid)
        putAttribute("pageType", attributes.pageType)
        putAttribute("client", attributes.client)
        putAttribute("source", attributes.source)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
