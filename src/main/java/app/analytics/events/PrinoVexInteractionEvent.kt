/*
 * Sends a poll interaction to WebEngage only, under the event name live_poll_interaction.
 * getAttributes builds a fresh map of eight product, module and target fields on each call.
 * getWebEngageAttributes returns that same map cast to string keys, so the two methods share the
 * inherited map field.
 */
package app.analytics.events

import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.PrinoVexInteractionEventAttributes

class PrinoVexInteractionEvent(private val attributes: PrinoVexInteractionEventAttributes) :
    AnalyticsEvent() {
    override fun getEventName(): String {
        return "live_poll_interaction"
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        @Suppress("UNCHECKED_CAST")
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *> {
        // Replacing the inherited map first means each call starts empty instead of adding to the
        // entries left by an earlier call.
        map = hashMapOf<Any, Any>()
        putAttribute("productID", attributes.productID)
        putAttribute("productName", attributes.productName)
        putAttribute("moduleID", attributes.moduleID)
        putAttribute("moduleName", attributes.moduleName)
        putAttribute("superGroup", attributes.superGroup)
        putAttribute("target", attributes.target)
        putAttribute("targetID", attributes.targetID)
        putAttribute("category", attributes.category)

        return map
    }
}
