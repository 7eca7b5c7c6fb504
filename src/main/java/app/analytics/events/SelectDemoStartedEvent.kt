/*
 * Turns a ProductDetails record into a select_demo_started event for Firebase and Branch. Eight
 * fields are copied once into a Bundle in init. They are copied again, from the stored record,
 * into a fresh map on each getAttributes call. Both use the same keys and source fields, so the
 * two payloads carry the same strings.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ProductDetails
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class SelectDemoStartedEvent(selectDemoStartedEventAttributes: ProductDetails) : AnalyticsEvent() {
    /**
     * Holds the constructor argument so getAttributes can read it after construction; the default
     * instance only lasts until init runs.
     */
    private var attributes:ProductDetails = ProductDetails()

    private var bundle: Bundle? = Bundle()

    init {
        attributes = selectDemoStartedEventAttributes
        val entity: Bundle? = Bundle()
        entity?.putString("entityId", selectDemoStartedEventAttributes.color)
        entity?.putString("entityName", selectDemoStartedEventAttributes.size)
        entity?.putString("productID", selectDemoStartedEventAttributes.brand)
        entity?.putString("productName", selectDemoStartedEventAttributes.model)
        entity?.putString("screen", selectDemoStartedEventAttributes.origin)
        entity?.putString("type", selectDemoStartedEventAttributes.material)
        entity?.putString("clickText", selectDemoStartedEventAttributes.warranty)
        entity?.putString("target", selectDemoStartedEventAttributes.notes)
        bundle = entity ?: Bundle()
    }

    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    override fun getAttributes(): HashMap<*, *> {
        // Replacing the map first keeps each call's result limited to the eight keys set below.
        map = HashMap()
        putAttribute("entityId", attributes.color)
        putAttribute("entityName", attributes.size)
        putAttribute("productID", attributes.brand)
        putAttribute("productName", attributes.model)
        putAttribute("screen", attributes.origin)
        putAttribute("type", attributes.material)
        putAttribute("clickText", attributes.warranty)
        putAttribute("target", attributes.notes)
        return map
    }

    override fun isSupportedBy(channel: AnalyticsProvider?): Boolean {
        // Any other provider, or null, is rejected.
        return when (channel) {
            AnalyticsProvider.FIREBASE, AnalyticsProvider.BRANCH -> true
            else -> false
        }
    }

    override fun getEventName(): String = Companion.eventName

    companion object {
        const val eventName = "select_demo_started"
    }
}
