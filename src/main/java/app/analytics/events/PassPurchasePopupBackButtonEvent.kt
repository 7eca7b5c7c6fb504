package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.PassPurchasePopupEventAttributes

/**
 * The pass purchase popup left with the back button: PassPurchasePopupClosedEvent's twin, with its
 * own name and the backButtonClicked attribute, sent to Firebase only. The name is chosen here.
 */
class PassPurchasePopupBackButtonEvent(private val attributes: PassPurchasePopupEventAttributes) : AnalyticsEvent() {

    private val bundle: Bundle = Bundle().apply {
        putString("category", attributes.category)
        putString("screen", attributes.screen)
        putString("userStage", attributes.userStage)
        putString("duration", attributes.duration)
        putString("backButtonClicked", attributes.backButtonClicked)
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return provider == AnalyticsProvider.FIREBASE
    }

    override fun getEventName(): String {
        return "pass_purchase_popup_back_button"
    }
}
