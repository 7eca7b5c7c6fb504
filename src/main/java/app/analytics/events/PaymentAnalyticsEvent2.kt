/*
 * Reports payment_partner_selected to FIREBASE and WEB_ENGAGE with nine values: the chosen payment
 * medium and its position, the product and the goal. All nine are put as strings in the Bundle.
 * Both containers are rebuilt on every call from the stored attributes.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.PaymentPartnerSelectedEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A payment partner (UPI app, card, EMI provider) chosen on the payment screen.
 */
class PaymentAnalyticsEvent2(private val attributes: PaymentPartnerSelectedEventAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "payment_partner_selected"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("paymentMedium", attributes.paymentMedium)
        putString("ppId", attributes.ppId)
        // The keys here are productId and goalId with a lower-case d, while other events in this
        // package send productID and goalID. Reports that join these events must use each spelling
        // exactly as written.
        putString("productId", attributes.productId)
        putString("productName", attributes.productName)
        putString("productType", attributes.productType)
        putString("type", attributes.type)
        putString("paymentMediumPosition", attributes.paymentMediumPosition)
        putString("goalId", attributes.goalId)
        putString("goalTitle", attributes.goalTitle)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        // Starts a new map, so repeated calls never keep earlier entries.
        map = HashMap()
        putAttribute("paymentMedium", attributes.paymentMedium)
        putAttribute("ppId", attributes.ppId)
        putAttribute("productId", attributes.productId)
        putAttribute("productName", attributes.productName)
        putAttribute("productType", attributes.productType)
        putAttribute("type", attributes.type)
        putAttribute("paymentMediumPosition", attributes.paymentMediumPosition)
        putAttribute("goalId", attributes.goalId)
        putAttribute("goalTitle", attributes.goalTitle)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
