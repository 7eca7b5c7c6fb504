/*
 * Copies the result of one coupon check into a Bundle when the event is constructed, and offers it
 * to Firebase alone as "coupon_details". No WebEngage attributes are overridden.
 */
package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent7
import attributes.CouponEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/** Firebase "coupon_details" event: the result of a coupon check on the checkout screen. */
class CouponDetailsAnalyticsEvent(attributes: CouponEventAttributes) : AnalyticsEvent7() {

    /**
     * bundle is declared above init because Kotlin runs property initializers and init blocks in
     * the order they appear. The values are read once, so changing attributes after construction
     * leaves this bundle as it was.
     */
    private val bundle = Bundle()

    init {
        // success and the four amounts are put with putInt, so they must be Int values; the other
        // keys are Strings.
        bundle.putInt("success", attributes.success)
        bundle.putString("currency", attributes.currency)
        bundle.putInt("finalAmount", attributes.finalAmount)
        bundle.putInt("discountAmount", attributes.discountAmount)
        bundle.putString("couponCode", attributes.couponCode)
        bundle.putString("productIDs", attributes.productIds)
        bundle.putString("productNames", attributes.productNames)
        bundle.putString("passDurations", attributes.passDurations)
        bundle.putString("screen", attributes.screen)
        bundle.putString("productCategory", attributes.productCategory)
        bundle.putInt("amountPaid", attributes.amountPaid)
        bundle.putInt("originalPrice", attributes.originalPrice)
        bundle.putString("platform", attributes.platform)
    }

    /**
     * Returns the same Bundle instance on every call, so a caller that changes it also changes
     * what later calls return.
     */
    override fun getEntityBundle(): Bundle = bundle

    override fun getEventName(): String = "coupon_details"

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean = provider == AnalyticsProvider.FIREBASE
}
