/*
 * Records a select_explore_activity event from a HostEndpoint, accepted only by Firebase. The
 * constructor stores host and port in a Bundle. getAttributes rebuilds a two-entry map from the
 * stored endpoint, and getWebEngageAttributes returns that map as is.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.HostEndpoint
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class SelectExploreActivityEvent : AnalyticsEvent {

    /**
     * Has no initializer; the single constructor always sets it.
     */
    private var bundle: Bundle

    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    constructor(selectExploreActivityEventAttributes: HostEndpoint){
        // The initializer of attributes runs first even though it is declared below, so this value
        // is the one kept.
        attributes = selectExploreActivityEventAttributes
        val entity: Bundle? = Bundle()
        entity?.putString("clickText", selectExploreActivityEventAttributes.host)
        // port goes under category here but under module in the attribute map.
        entity?.putString("category", selectExploreActivityEventAttributes.port)
        bundle = entity ?: Bundle()
    }

    private var attributes: HostEndpoint = HostEndpoint()

    override fun getEventName(): String = Companion.eventName

    override fun getWebEngageAttributes(): HashMap<String, Any>? {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("clickText",attributes.host)
        putAttribute("module",attributes.port)
        return map
    }

    override fun isSupportedBy(channel: AnalyticsProvider?): Boolean {
        return when (channel) {
            AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

    companion object {
        const val eventName = "select_explore_activity"
    }
}
