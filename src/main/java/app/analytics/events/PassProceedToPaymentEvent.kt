/*
 * Reports a move from a pass offer to payment as a Firebase-only event. Nine string attributes,
 * including amount, discount price and coupon code, are written into the bundle during
 * construction.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.analytics_events.attributes.PassProceedToPaymentAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class PassProceedToPaymentEvent(attributes: PassProceedToPaymentAttributes) :
    AnalyticsEvent7() {

    private val attributes: PassProceedToPaymentAttributes = attributes

    private var bundle = Bundle()

    private var eventName = "pass_proceed_to_payment"

    init {
        // These puts write straight into the field's Bundle. That works because the property
        // initializer above runs before init, in declaration order.
        bundle.putString("screen", attributes.screen)
        bundle.putString("productID", attributes.productID)
        bundle.putString("productName", attributes.productName)
        // Amounts go in with putString, so consumers receive text, not numbers.
        bundle.putString("amount", attributes.amount)
        bundle.putString("discountPrice", attributes.discountPrice)
        bundle.putString("couponCode", attributes.couponCode)
        bundle.putString("userStage", attributes.userStage)
        bundle.putString("duration", attributes.duration)
        bundle.putString("medium", attributes.medium)
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }
}
