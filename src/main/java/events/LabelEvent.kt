/*
 * Turns a LabelAttributes value into an event under the name the caller passes in. getAttributes
 * builds the map, the WebEngage attributes are that same map, and the Firebase bundle comes from
 * the base class's toBundle.
 */
package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import attributes.LabelAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter

/** An event whose name the caller gives, carrying one label; sent to Firebase and WebEngage. */
class LabelEvent(private val attributes: LabelAttributes, private val name: String) : AnalyticsEvent() {

    override fun getEventName(): String = name

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    /**
     * Replaces the inherited map on each call, so calling it twice never keeps entries from an
     * earlier call.
     */
    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("label", attributes.label)
        return map
    }

    /**
     * A null provider matches neither constant, so it gets false.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
