/*
 * Reports to Firebase and WebEngage that the renew-pass sticky card was viewed, with two fields,
 * screen and state. The Firebase Bundle is filled once in the constructor. The WebEngage
 * attributes are rebuilt into a fresh inherited map each time getAttributes runs.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.RenewPassStickyCardEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class RenewPassStickyCardViewedEvent(attributes: RenewPassStickyCardEventAttributes) :
    AnalyticsEvent() {
    private val attributes: RenewPassStickyCardEventAttributes
    private var bundle = Bundle()

    init {
        this.attributes = attributes
        bundle = Bundle().apply {
            putString("screen", attributes.screen)
            putString("state", attributes.state)
        }
    }

    /**
     * The name is a literal returned on each call rather than a stored field.
     */
    override fun getEventName(): String {
        return "renew_pass_sticky_card_viewed"
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getWebEngageAttributes(): HashMap<String?, Any?>? {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *> {
        // Reassigning map first means each call returns only screen and state, the same two keys
        // as the Bundle.
        map = HashMap()
        putAttribute("screen", this.attributes.screen)
        putAttribute("state", this.attributes.state)
        return map
    }

    /**
     * Null and any other provider give false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.WEB_ENGAGE, AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

}
