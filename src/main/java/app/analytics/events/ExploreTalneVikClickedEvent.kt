/*
 * Sends the pass-intro explore click to Firebase and WebEngage. The map holds category, action and
 * status from TalneVikEventAttributes.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.TalneVikEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A click on "explore" in the pass intro.
 */
class ExploreTalneVikClickedEvent(private val properties: TalneVikEventAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "explore_talnevik_clicked"

    /**
     * The bundle is built by the inherited toBundle(), not by the putAttribute calls below.
     */
    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("category", properties.category)
        putAttribute("action", properties.action)
        putAttribute("status", properties.status)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
