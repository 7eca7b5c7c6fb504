/*
 * Records the closing of a pass-purchase popup as a Firebase-only event with a fixed name. The
 * init block copies four string fields from the attributes into the bundle, and getEntityBundle
 * returns that same bundle each time.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.PassPurchasePopupEventAttributes

class PassPurchasePopupClosedEvent(private val attributes: PassPurchasePopupEventAttributes) : AnalyticsEvent() {

    private var eventName: String = "pass_purchase_popup_closed"
    private var bundle: Bundle = Bundle()

    /**
     * Writes straight into the Bundle created by the property initializer above. This works only
     * because that initializer runs before this block, in declaration order.
     */
    init{
        bundle.putString(CATEGORY,attributes.category)
        bundle.putString(SCREEN,attributes.screen)
        bundle.putString(USER_STAGE,attributes.userStage)
        bundle.putString(DURATION,attributes.duration)
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return provider == AnalyticsProvider.FIREBASE
    }

    override fun getEventName(): String {
        return eventName
    }

    companion object{
        // for firebase
        private const val SCREEN = "screen"
        private const val DURATION = "duration"
        private const val USER_STAGE = "userStage"
        private const val CATEGORY = "category"
    }

}
