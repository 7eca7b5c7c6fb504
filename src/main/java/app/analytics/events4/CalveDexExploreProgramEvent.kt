/*
 * Builds the analytics event for an explore-program click, sent only to Firebase and WebEngage.
 * The constructor copies six string fields (product ID and name, entity ID and name, screen,
 * category) into a Bundle. On every call, getAttributes writes the same six fields under the same
 * keys into a newly assigned inherited map, and getWebEngageAttributes reuses that map with a
 * cast. The event name is held in an instance field, and the companion object is empty.
 */
package app.analytics.events4

import android.os.Bundle
import app.analytics.CalveDexExploreProgramAttributes
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import java.util.HashMap

class CalveDexExploreProgramEvent(attributes: CalveDexExploreProgramAttributes) :
    AnalyticsEvent() {
    private var attributes:CalveDexExploreProgramAttributes = CalveDexExploreProgramAttributes()
    private var bundle: Bundle = Bundle()
    private val eventName = "skill_academy_explore_program_clicked"

    init {
        this.attributes = attributes
        val data = Bundle()
        // The key is spelled productID with a capital D, matching the map key below, while the
        // property it reads is productId.
        data.putString("productID", attributes.productId)
        data.putString("productName", attributes.productName)
        data.putString("entityId", attributes.entityId)
        data.putString("entityName", attributes.entityName)
        data.putString("screen", attributes.screen)
        data.putString("category", attributes.category)
        bundle = data
    }

    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    companion object {}

    override fun getEventName(): String {
        return eventName
    }

    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *>? {
        map = HashMap<String, Any>()
        putAttribute("productID", attributes.productId)
        putAttribute("productName", attributes.productName)
        putAttribute("entityId", attributes.entityId)
        putAttribute("entityName", attributes.entityName)
        putAttribute("screen", attributes.screen)
        putAttribute("category", attributes.category)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return (provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE)
    }
}
