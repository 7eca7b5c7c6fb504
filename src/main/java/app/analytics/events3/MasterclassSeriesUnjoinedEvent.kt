/*
 * Describes the event sent when a user leaves a masterclass series, built from a
 * MasterclassSeriesUnjoinedEventAttributes value. The constructor copies nine string fields into a
 * private Bundle. getAttributes rebuilds the inherited map with the same keys on every call, and
 * getWebEngageAttributes returns that same map. isSupportedBy accepts only the WEB_ENGAGE
 * provider.
 */
package app.analytics.events3

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterclassSeriesUnjoinedEventAttributes

class MasterclassSeriesUnjoinedEvent(private val attributes: MasterclassSeriesUnjoinedEventAttributes) :
    AnalyticsEvent() {
    private val mEventName = "masterclass_series_unjoined"
    override fun getEventName(): String = mEventName
    private var bundle: Bundle = Bundle()

    init {

        bundle.putString("productID", attributes.productID)
        bundle.putString("productName", attributes.productName)
        bundle.putString("screen", attributes.screen)
        bundle.putString("target", attributes.target)
        bundle.putString("targetID", attributes.targetID)
        bundle.putString("superGroup", attributes.superGroup)
        bundle.putString("superGroupID", attributes.superGroupID)
        bundle.putString("groupTagID", attributes.groupTagID)
        // The attribute groupTag is stored under the key groupTagName, the same key getAttributes
        // uses below.
        bundle.putString("groupTagName", attributes.groupTag)
    }

    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *>? {
        // Assigning a fresh map first means repeated calls start empty instead of adding to an
        // earlier call's values.
        map = hashMapOf()
        putAttribute("productID", attributes.productID)
        putAttribute("productName", attributes.productName)
        putAttribute("screen", attributes.screen)
        putAttribute("target", attributes.target)
        putAttribute("targetID", attributes.targetID)
        putAttribute("superGroup", attributes.superGroup)
        putAttribute("superGroupID", attributes.superGroupID)
        putAttribute("groupTagID", attributes.groupTagID)
        putAttribute("groupTagName", attributes.groupTag)
        return map
    }

    override fun isSupportedBy(providers: AnalyticsRouter.AnalyticsProvider): Boolean {
        return (AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE === providers)
    }
}
