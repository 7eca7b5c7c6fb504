/*
 * Reports a click to complete a pending payment, carrying twelve fields from
 * CompletePendingPaymentClickedAttributes to the FIREBASE and WEB_ENGAGE providers. Both payloads
 * use the same key names. productCost, payableAmount and discountAmount are integers and the rest
 * are strings. Unlike the neighbouring events, the Bundle is not stored: each read of the bundle
 * property builds a new one from the current attributes. getWebEngageAttributes returns the map
 * that getAttributes rebuilds.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.CompletePendingPaymentClickedAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class CompletePendingPaymentClickedEvent(
    private val attributes: CompletePendingPaymentClickedAttributes
)  : AnalyticsEvent(){

    companion object {
    }

    /**
     * Computed property with no backing field. Every getEntityBundle call allocates a fresh
     * Bundle, so a caller that mutates the returned Bundle does not affect the next call.
     */
    private val bundle: Bundle
    get() {
        val bundle = Bundle()
        bundle.putString("screen",attributes.screen)
        bundle.putString("goalID",attributes.goalId)
        bundle.putString("goalName",attributes.goalName)
        bundle.putString("productID",attributes.productId)
        bundle.putString("productName",attributes.productName)
        bundle.putInt("productCost",attributes.productCost)
        bundle.putInt("payableAmount",attributes.payableAmount)
        bundle.putString("couponApplied",attributes.couponApplied)
        bundle.putString("couponCode",attributes.couponCode)
        bundle.putInt("discountAmount",attributes.discountAmount)
        bundle.putString("category",attributes.category)
        bundle.putString("type",attributes.type)
        return bundle
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    /**
     * Returns the same map instance that getAttributes has just stored in the inherited map field.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    /**
     * Resets map each call so that stale keys cannot leak between calls.
     */
    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("screen", attributes.screen)
        putAttribute("goalID", attributes.goalId)
        putAttribute("goalName", attributes.goalName)
        putAttribute("productID", attributes.productId)
        putAttribute("productName", attributes.productName)
        putAttribute("productCost", attributes.productCost)
        putAttribute("payableAmount", attributes.payableAmount)
        putAttribute("couponApplied", attributes.couponApplied)
        putAttribute("couponCode", attributes.couponCode)
        putAttribute("discountAmount", attributes.discountAmount)
        putAttribute("category", attributes.category)
        putAttribute("type", attributes.type)
        return map
    }
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return provider == AnalyticsProvider.FIREBASE ||
                provider == AnalyticsProvider.WEB_ENGAGE
    }
    override fun getEventName(): String {
        return "complete_pending_payment_clicked"
    }

}
