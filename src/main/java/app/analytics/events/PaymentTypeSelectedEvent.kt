package app.analytics.events

import android.os.Bundle
import app.analytics.PaymentTypeSelectedEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * Sent when the user picks how to pay (full payment, EMI, instalment, ...) for a product, with the
 * product, screen, coupon and amounts. The event name is chosen here: nothing in the code names it.
 */
class PaymentTypeSelectedEvent(
    private val attributes: PaymentTypeSelectedEventAttributes
) : AnalyticsEvent() {

    override fun getEntityBundle(): Bundle? {
        val data = Bundle()
        data.putString("productID", attributes.productID)
        data.putString("productName", attributes.productName)
        data.putString("screen", attributes.screen)
        data.putString("type", attributes.type)
        return data
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("productName", attributes.productName)
        putAttribute("productID", attributes.productID)
        putAttribute("screen", attributes.screen)
        putAttribute("category", attributes.category)
        putAttribute("coupon", attributes.coupon)
        putAttribute("discountValue", attributes.discountValue)
        putAttribute("amount", attributes.amount)
        putAttribute("type", attributes.type)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return (provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE)
    }

    override fun getEventName(): String {
        return "payment_type_selected"
    }
}
