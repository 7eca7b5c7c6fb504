/*
 * Reports rated to FIREBASE and WEB_ENGAGE with the rated entity's id, type and name, the rating
 * source and the screen. No rating value is among them. The Bundle and the map hold the same five
 * keys.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.RateEventAttributes

/**
 * A rating given to an entity (test, lesson, app) from the regular dialog or a popup.
 */
class RateEvent(private val attributes: RateEventAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "rated"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("entityID", attributes.entityId)
        putString("type", attributes.type)
        putString("entityName", attributes.entityName)
        // The rating source travels under the key category, not under its field name.
        putString("category", attributes.ratingSource)
        putString("screen", attributes.screen)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        // A fresh map on each call, so repeated calls do not carry old entries.
        map = HashMap()
        putAttribute("entityID", attributes.entityId)
        putAttribute("type", attributes.type)
        putAttribute("entityName", attributes.entityName)
        putAttribute("category", attributes.ratingSource)
        putAttribute("screen", attributes.screen)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
