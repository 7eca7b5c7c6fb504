/*
 * Describes the start of a practice session as a Firebase event, with an optional caller-chosen
 * name. Six string attributes are written into a Bundle in init, and getAttributes builds a
 * parallel map from the attributes field on each call. getWebEngageAttributes returns that map,
 * while isSupportedBy returns true for Firebase alone.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ZaltetiaPracticeStartedEventAttributes

class ZaltetiaPracticeStartedEvent2(zaltetiaPracticeStartedEventAttributes: ZaltetiaPracticeStartedEventAttributes, private val customEventName: String?) : AnalyticsEvent() {

    private var attributes = zaltetiaPracticeStartedEventAttributes

    override fun getEventName(): String {
        // A null customEventName yields zaltetia_practice_started; any non-null value is used
        // verbatim.
        return customEventName ?: "zaltetia_practice_started"
    }

    private var bundle = Bundle()

    init {
        bundle = Bundle().apply {
            putString("entityID", zaltetiaPracticeStartedEventAttributes.entityId)
            putString("type", zaltetiaPracticeStartedEventAttributes.type)
            putString("screen", zaltetiaPracticeStartedEventAttributes.screen)
            putString("clickText", zaltetiaPracticeStartedEventAttributes.clickText)
            putString("entityName", zaltetiaPracticeStartedEventAttributes.entityName)
            // The key is spelled lable in both the Bundle and the map, so anything reading these
            // events must match that exact string.
            putString("lable", zaltetiaPracticeStartedEventAttributes.label)
        }
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    /**
     * Casts the nullable result of getAttributes; this holds only while that method always
     * builds a map.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *>? {
        // Each call starts a new map, so the result holds no entries from earlier calls.
        map = HashMap()
        putAttribute("entityID", attributes.entityId)
        putAttribute("type", attributes.type)
        putAttribute("screen", attributes.screen)
        putAttribute("clickText", attributes.clickText)
        putAttribute("entityName", attributes.entityName)
        putAttribute("lable", attributes.label)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
    }

    companion object
}
