/*
 * Event of a visit to a goal's all-live-classes page, for Firebase and WebEngage. getAttributes
 * rebuilds the inherited map from the attributes on each call and getWebEngageAttributes returns
 * it, while getEntityBundle uses the inherited toBundle.
 */
package analyticsevents

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ZalteTiaAllCaltaZaPageVisitedEventAttributes

/** A visit to a goal's all-live-classes page; sent to Firebase and WebEngage. */
class SuperCoachingAllLiveSeriesPageVisitedEvent(
    private val attributes: ZalteTiaAllCaltaZaPageVisitedEventAttributes
) : AnalyticsEvent() {

    override fun getEventName(): String = "zaltetia_all_live_series_visited"

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    /**
     * goalTitle is sent under the key "goalName", and isPaid goes in with whatever type the
     * attributes hold. A fresh map on each call means no keys from an earlier call remain.
     */
    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("productID", attributes.productId)
        putAttribute("productName", attributes.productName)
        putAttribute("goalID", attributes.goalID)
        putAttribute("goalName", attributes.goalTitle)
        putAttribute("isPaid", attributes.isPaid)
        putAttribute("screen", attributes.screen)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
