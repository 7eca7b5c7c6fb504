/*
 * Defines the Zaltetia video-completed event, whose optional name decides both the name reported
 * and the providers that receive it. Ten attribute fields are copied once into a Bundle at
 * construction and again into a fresh map on each getAttributes call. Both payloads use the same
 * keys. With a null name the event goes only to Firebase under the default name; with a name it
 * also goes to WebEngage.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ZaltetiaVideoEventsAttributes

class ZaltetiaVideoCompletedEvent(zaltetiaVideoEventAttributes: ZaltetiaVideoEventsAttributes,private val eventName: String?) : AnalyticsEvent() {

    private val attributes = zaltetiaVideoEventAttributes
    /**
     * Uses the same key names as getAttributes, so both providers see matching keys. productId and
     * goalId are stored as productID and goalID.
     */
    private val bundle = Bundle().apply {
        putString("entityID", attributes.entityID)
        putString("productID", attributes.productId)
        putString("screen", attributes.screen)
        putString("clickText", attributes.clickText)
        putString("productName", attributes.productName)
        putString("target", attributes.target)
        putString("entityName", attributes.entityName)
        putString("type", attributes.type)
        putString("goalID", attributes.goalId)
        putString("goalName", attributes.goalName)
    }

    override fun getEntityBundle(): Bundle = bundle

    /**
     * Null falls back to "zaltetia_video_completed"; any given name replaces it for every
     * provider.
     */
    override fun getEventName(): String = eventName ?: "zaltetia_video_completed"

    /**
     * Returns the map built by getAttributes, typed with nullable keys and values.
     */
    override fun getWebEngageAttributes(): HashMap<String?, Any?> = getAttributes() as HashMap<String?, Any?>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("entityID", attributes.entityID)
        putAttribute("productID", attributes.productId)
        putAttribute("screen", attributes.screen)
        putAttribute("clickText", attributes.clickText)
        putAttribute("productName", attributes.productName)
        putAttribute("target", attributes.target)
        putAttribute("entityName", attributes.entityName)
        putAttribute("type", attributes.type)
        putAttribute("goalID", attributes.goalId)
        putAttribute("goalName", attributes.goalName)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        // Worked cases: a name "x" gives true for WebEngage and for Firebase. A null name gives
        // false for WebEngage and true for Firebase. A null provider or any other provider gives
        // false.
        return if (provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE) eventName != null
        else provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
    }

    companion object
}
