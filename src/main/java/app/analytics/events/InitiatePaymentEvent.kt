/*
 * Reports initiate_payment with the product, screen, value, coupon, discount and payment type.
 * Unlike most events in this package, it also answers true for MIX_PANEL. Its entity Bundle comes
 * from the inherited toBundle() instead of being built in this class.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.InitiatePaymentEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * The step from a product to its payment: which product, at what price, with which coupon, and
 * whether in full or by instalment.
 */
class InitiatePaymentEvent(private val attributes: InitiatePaymentEventAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "initiate_payment"

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        // A new map is made on each call. The eight keys are then written in a fixed order, and
        // getWebEngageAttributes reads the result back through an unchecked cast.
        map = HashMap<String, Any>()
        putAttribute("productID", attributes.productID)
        putAttribute("productName", attributes.productName)
        putAttribute("productType", attributes.productType)
        putAttribute("screen", attributes.screen)
        putAttribute("value", attributes.value)
        putAttribute("coupon", attributes.coupon)
        putAttribute("discountValue", attributes.discountValue)
        putAttribute("type", attributes.type)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean = when (provider) {
        AnalyticsProvider.FIREBASE, AnalyticsProvider.WEB_ENGAGE, AnalyticsProvider.MIX_PANEL -> true
        else -> false
    }
}
