/*
 * Describes the event sent when a masterclass video page is visited, taking eight string fields
 * from MasterclassVideoPageVisitedEventAttributes. The same keys are written once into a private
 * Bundle during construction, and again into the inherited map whenever getAttributes runs.
 * getWebEngageAttributes reuses that map, and isSupportedBy accepts only the WEB_ENGAGE provider.
 */
package app.analytics.events3

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import analytics.masterclass.MasterclassVideoPageVisitedEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter

class MasterclassVideoPageVisitedEvent(private val masterclassVideoPageVisitedEventAttributes: MasterclassVideoPageVisitedEventAttributes) :
    AnalyticsEvent() {
    private val mEventName = "masterclass_video_page_visited"
    override fun getEventName(): String = mEventName
    private var bundle: Bundle = Bundle()

    init {

        bundle.putString("entityID", masterclassVideoPageVisitedEventAttributes.entityID)
        bundle.putString("entityName", masterclassVideoPageVisitedEventAttributes.entityName)
        bundle.putString("productID", masterclassVideoPageVisitedEventAttributes.productID)
        bundle.putString("productName", masterclassVideoPageVisitedEventAttributes.productName)
        bundle.putString("groupTagID", masterclassVideoPageVisitedEventAttributes.groupTagID)
        bundle.putString("groupTagName", masterclassVideoPageVisitedEventAttributes.groupTagName)
        bundle.putString("screen", masterclassVideoPageVisitedEventAttributes.screen)
        bundle.putString("category", masterclassVideoPageVisitedEventAttributes.category)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any?>? {
        // Generic type arguments are erased, so the safe cast only checks that the value is a
        // HashMap. The non-null map from getAttributes is therefore returned as is.
        return getAttributes() as? HashMap<String, Any?>
    }

    override fun getAttributes(): HashMap<*, *> {
        // Starting from a new map on each call keeps entries from a previous call out of the
        // result.
        map = hashMapOf()
        putAttribute("entityID", masterclassVideoPageVisitedEventAttributes.entityID)
        putAttribute("entityName", masterclassVideoPageVisitedEventAttributes.entityName)
        putAttribute("productID", masterclassVideoPageVisitedEventAttributes.productID)
        putAttribute("productName", masterclassVideoPageVisitedEventAttributes.productName)
        putAttribute("groupTagID", masterclassVideoPageVisitedEventAttributes.groupTagID)
        putAttribute("groupTagName", masterclassVideoPageVisitedEventAttributes.groupTagName)
        putAttribute("screen", masterclassVideoPageVisitedEventAttributes.screen)
        putAttribute("category", masterclassVideoPageVisitedEventAttributes.category)
        return map
    }

    override fun isSupportedBy(providers: AnalyticsRouter.AnalyticsProvider): Boolean {
        // Enum constants are single instances, so the identity check matches exactly the
        // WEB_ENGAGE value.
        return (AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE === providers)
    }
}
