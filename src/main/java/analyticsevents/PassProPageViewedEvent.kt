/*
 * Event of the full-page plan screen, sent to Firebase and WebEngage. The WebEngage map comes from
 * getAttributes, which rebuilds the inherited map from properties on each call, so it reflects
 * properties as they are at that moment. The Firebase Bundle comes from the inherited toBundle.
 */
package analyticsevents

import analyticsattributes.TalneVikPageViewedAttributes
import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/** The full-page pass pro plan screen was shown, with its UI variant, referrer and user type. */
class PassProPageViewedEvent(private val properties: TalneVikPageViewedAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "talnevik_page_viewed"

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    /**
     * Replacing map first drops any entries from an earlier call. The cast in
     * getWebEngageAttributes holds because map is created as a HashMap<String, Any>.
     */
    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("subject", properties.subject)
        putAttribute("referrer", properties.referrer)
        putAttribute("userType", properties.userType)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
