/*
 * Builds the WebEngage-only analytics event masterclass_series_joined from a
 * MasterclassSeriesJoinedEventAttributes. Each getAttributes call starts with an empty map, puts
 * nine keys into it in a fixed order and returns it. getWebEngageAttributes passes that map on
 * after a cast.
 */
package app.analytics.events3

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterclassSeriesJoinedEventAttributes

class MasterclassSeriesJoinedEvent(attributes: MasterclassSeriesJoinedEventAttributes) : AnalyticsEvent() {
    override fun getAttributes(): HashMap<*, *> {
            map = HashMap()
            putAttribute("productID", eventAttributes.productID)
            putAttribute("productName", eventAttributes.productName)
            putAttribute("screen", eventAttributes.screen)
            putAttribute("target", eventAttributes.target)
            putAttribute("targetID", eventAttributes.targetID)
            putAttribute("superGroup", eventAttributes.superGroup)
            putAttribute("superGroupID", eventAttributes.superGroupID)
            putAttribute("groupTagID", eventAttributes.groupTagID)
            putAttribute("groupTagName", eventAttributes.groupTag)
            return map
        }
    /**
     * The cast checks only the HashMap class; its key and value types are not checked at run time.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any>? = getAttributes() as HashMap<String, Any>
    override fun getEventName(): String = "masterclass_series_joined"
    /**
     * Only WEB_ENGAGE gets true, so any other provider gets false for this event.
     */
    override fun isSupportedBy(provider: AnalyticsProvider) = provider === AnalyticsProvider.WEB_ENGAGE

    private val eventAttributes: MasterclassSeriesJoinedEventAttributes = attributes
    /**
     * Built in the initializer with the same nine key-to-field pairs as getAttributes, including
     * groupTag under groupTagName.
     */
    private var bundle = Bundle().apply {
        putString("productID", attributes.productID)
        putString("productName", attributes.productName)
        putString("screen", attributes.screen)
        putString("target", attributes.target)
        putString("targetID", attributes.targetID)
        putString("superGroup", attributes.superGroup)
        putString("superGroupID", attributes.superGroupID)
        putString("groupTagID", attributes.groupTagID)
        putString("groupTagName", attributes.groupTag)
    }

    companion object
}
