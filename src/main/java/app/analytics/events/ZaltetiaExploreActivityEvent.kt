/*
 * Builds the zaltetia_explore_activity event as a five-key Bundle of category, screen, click text,
 * type and position, fixed at construction and accepted only by Firebase.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ZaltetiaExploreAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * attributes is only a constructor parameter, not kept as a field, so nothing after init can read
 * it.
 */
class ZaltetiaExploreActivityEvent(attributes: ZaltetiaExploreAttributes) : AnalyticsEvent() {

    private var bundle = Bundle()
    private val eventName = "zaltetia_explore_activity"

    init {
        bundle = Bundle().apply {
            putString("category", attributes.category)
            putString("screen", attributes.screen)
            putString("clickText", attributes.clickText)
            putString("type", attributes.type)
            // position goes in with putString, so readers of the Bundle get it as a string, not a
            // number.
            putString("position", attributes.position)
        }
    }


    override fun getEventName(): String {
        return eventName
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
    }
}
