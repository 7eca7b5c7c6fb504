/*
 * Reports a visit to a live coaching page with nine attributes covering the product, target, super
 * group, screen, category and cost. getAttributes reads them on each call into a new map,
 * WebEngage receives that map, and Firebase gets a bundle from the base class's toBundle.
 */
package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectLiveCoachingVisitedAttributes

/** A visit to a live coaching (select course) page; sent to Firebase and WebEngage. */
class SelectLiveCoachingVisitedEvent(private val attributes: SelectLiveCoachingVisitedAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "select_live_coaching_visited"

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    /**
     * superGroupId goes out as superGroupID. isCostAvailable and value are passed with whatever
     * types the attributes give them.
     */
    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("productID", attributes.productID)
        putAttribute("productName", attributes.productName)
        putAttribute("target", attributes.target)
        putAttribute("superGroupID", attributes.superGroupId)
        putAttribute("screen", attributes.screen)
        putAttribute("category", attributes.category)
        putAttribute("productType", attributes.productType)
        putAttribute("isCostAvailable", attributes.isCostAvailable)
        putAttribute("value", attributes.value)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
