/*
 * Describes a news-read analytics event that reports only to WebEngage. The screen and module from
 * its attributes go both into a Bundle built once at construction and into a map rebuilt on each
 * request, and the WebEngage hook reuses that map.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.CANewsReadAttributes

class CANewsReadEvent(private val caNewsReadAttributes: CANewsReadAttributes) : AnalyticsEvent() {

    override fun getEventName() = Companion.eventName

    private var bundle = Bundle()

    init {
        bundle.putString("screen", caNewsReadAttributes.screen)
        bundle.putString("module", caNewsReadAttributes.module)
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }



    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    /**
     * Replaces the inherited attributes map with a new one on every call, so entries never pile up
     * across calls.
     */
    override fun getAttributes(): HashMap<*, *>? {
        attributes = HashMap()
        run {
            putAttribute("screen", caNewsReadAttributes.screen)
            putAttribute("module", caNewsReadAttributes.module)
        }
        return attributes
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?) = when (provider) {
        AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE -> true

            else -> false
    }

    companion object {
        const val eventName = "ca_feed_clicked"

    }
}
