/*
 * Logs a practice-start event whose name the caller may override. Firebase always receives it,
 * while WebEngage receives it only when a custom name was given. Six entity fields are written
 * under identical keys both into a Bundle at construction and into a map that getAttributes
 * rebuilds.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ZaltetiaPracticeStartedEventAttributes

class ZaltetiaPracticeStartedEvent(
    private val attributes: ZaltetiaPracticeStartedEventAttributes,
    private val eventName: String?
) :
    AnalyticsEvent() {

    private var bundle: Bundle = Bundle().apply {
        putString("entityID", attributes.entityId)
        putString("type", attributes.type)
        putString("screen", attributes.screen)
        putString("clickText", attributes.clickText)
        putString("entityName", attributes.entityName)
        putString("lable", attributes.label)
    }

    override fun getEventName(): String {
        // Falls back to "zaltetia_practice_started" when no name is given.
        return eventName ?: "zaltetia_practice_started"
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        // For example, eventName "practice_resumed" makes both Firebase and WebEngage true under
        // that name. A null eventName gives Firebase only, under zaltetia_practice_started. A null
        // provider returns false.
        return when (provider) {
            AnalyticsRouter.AnalyticsProvider.FIREBASE -> true
            // WebEngage only gets the event when a custom event name was given
            AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE -> eventName != null
            else -> false
        }
    }

    override fun getAttributes(): HashMap<*, *> {
        // A new map on each call stops repeated calls from building up entries from earlier ones.
        map = hashMapOf<Any, Any>()
        putAttribute("entityID", attributes.entityId)
        putAttribute("type", attributes.type)
        putAttribute("screen", attributes.screen)
        putAttribute("clickText", attributes.clickText)
        putAttribute("entityName", attributes.entityName)
        putAttribute("lable", attributes.label)

        return map
    }

    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        @Suppress("UNCHECKED_CAST")
        return getAttributes() as HashMap<String, Any>
    }

}
