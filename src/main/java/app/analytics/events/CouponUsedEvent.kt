/*
 * Turns one PaymentDetails into a coupon_used analytics event with two payloads: a Bundle built
 * once in the constructor, and a HashMap rebuilt from the stored details on each getAttributes
 * call. That map also serves as the WebEngage payload. isSupportedBy accepts Firebase, WebEngage
 * and Branch. The two payloads share some keys but not all, and they store isSuccess in different
 * types.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.PaymentDetails
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class CouponUsedEvent(couponUsedEventAttribute: PaymentDetails) : AnalyticsEvent() {
    /**
     * Kept so getAttributes can rebuild the map later; the init block replaces the empty default.
     */
    private var attributes:PaymentDetails = PaymentDetails()

    private var bundle: Bundle = Bundle()

    init {
        attributes = couponUsedEventAttribute
        val entity: Bundle = Bundle()
        // Stored as the raw Int, so quantity 1 gives 1 and quantity 2 gives 2; the map's isSuccess
        // turns the same field into a Boolean.
        entity.putInt("isSuccess", couponUsedEventAttribute.quantity)
        entity.putString("currency", couponUsedEventAttribute.paymentMethod)
        entity.putDouble("value", couponUsedEventAttribute.unitPrice)
        entity.putDouble("discountValue", couponUsedEventAttribute.taxAmount)
        entity.putString("coupon", couponUsedEventAttribute.productCode)
        entity.putString("productName", couponUsedEventAttribute.billingCountry)
        entity.putString("screen", couponUsedEventAttribute.billingState)
        entity.putString("productType", couponUsedEventAttribute.shippingMethod.normalizeCourseName())
        entity.putString("label", couponUsedEventAttribute.shippingCity)
        entity.putString("goalID", couponUsedEventAttribute.shippingCountry)
        entity.putString("goalName", couponUsedEventAttribute.currency)
        bundle = entity
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *> {
        // A fresh map is started on each call so keys from a previous call are not kept. For
        // quantity 1, isSuccess is true; for 0 or 2, it is false.
        map = HashMap()
        putAttribute("isSuccess",attributes.quantity == 1)
        putAttribute("finalAmount",attributes.totalAmount)
        putAttribute("discountValue",attributes.taxAmount)
        putAttribute("couponCode",attributes.productCode)
        putAttribute("productID",attributes.billingCity)
        putAttribute("productName",attributes.billingCountry)
        putAttribute("client",attributes.orderId)
        putAttribute("screen",attributes.billingState)
        putAttribute("productType",attributes.shippingMethod.normalizeCourseName())
        putAttribute("productCost",attributes.discountAmount)
        putAttribute("currency",attributes.paymentMethod)
        putAttribute("goalID",attributes.shippingCountry)
        putAttribute("goalName",attributes.currency)
        return map
    }

    override fun isSupportedBy(channel: AnalyticsProvider?): Boolean {
        // A null channel falls to else and is treated as unsupported.
        return when (channel) {
            AnalyticsProvider.FIREBASE, AnalyticsProvider.WEB_ENGAGE, AnalyticsProvider.BRANCH -> true
            else -> false
        }
    }

    override fun getEventName(): String = Companion.eventName

    companion object {
        const val eventName = "coupon_used"
    }
}
