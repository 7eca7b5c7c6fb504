/*
 * Packages a bottom-curtain view as the "bottom_curtain_viewed" event. The constructor copies six
 * string attributes into a Bundle under fixed keys, getEventName and getEntityBundle hand back the
 * name and that same Bundle, and isSupportedBy limits delivery to the FIREBASE provider.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.BottomCurtainViewedEventAttributes

class BottomCurtainViewedEvent(attributes: BottomCurtainViewedEventAttributes) :
    AnalyticsEvent7() {

    private val eventName = EVENT_NAME
    private var curtainAttributes: BottomCurtainViewedEventAttributes =
        BottomCurtainViewedEventAttributes()
    private val bundle = Bundle()

    /**
     * Runs once at construction, so the Bundle keeps the strings read then, even if the attributes
     * object changes later; for example a goalID of "g1" is stored under "goalID".
     */
    init {
        curtainAttributes = attributes
        bundle.putString("goalID", attributes.goalID)
        bundle.putString("goalName", attributes.goalName)
        bundle.putString("productID", attributes.productID)
        bundle.putString("productName", attributes.productName)
        bundle.putString("type", attributes.type)
        bundle.putString("screen", attributes.screen)
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    /**
     * A null provider falls to the else branch and returns false, as does every provider other
     * than FIREBASE.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsRouter.AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

    companion object {
        private const val EVENT_NAME = "bottom_curtain_viewed"
    }
}
