/*
 * Reports a visit to a goal's live series page under a name the caller chooses, with series,
 * product, paid state, screen and goal attributes. getAttributes builds a new map on each call,
 * WebEngage receives that map, and Firebase gets a bundle from the base class's toBundle.
 */
package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ZaltetiaCaltaZaVisitedEventAttributes

/**
 * A visit to a live series page of a goal (the caller names the event); sent to Firebase and
 * WebEngage.
 */
class SupercoachingLiveSeriesVisitedEvent(
    private val attributes: ZaltetiaCaltaZaVisitedEventAttributes,
    private val name: String
) : AnalyticsEvent() {

    override fun getEventName(): String = name

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    /**
     * caltaZaId and caltaZaName go out as seriesID and seriesName, and goalTitle goes out as
     * goalName.
     */
    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("seriesID", attributes.caltaZaId)
        putAttribute("seriesName", attributes.caltaZaName)
        putAttribute("productID", attributes.productId)
        putAttribute("productName", attributes.productName)
        putAttribute("isPaid", attributes.isPaid)
        putAttribute("screen", attributes.screen)
        putAttribute("goalID", attributes.goalId)
        putAttribute("goalName", attributes.goalTitle)
        return map
    }

    /**
     * Null or any provider other than these two yields false.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
