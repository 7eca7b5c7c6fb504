/*
 * Sends an EMI availability check to Firebase and WebEngage with five values from
 * EmiAvailabilityCheckedEventAttributes, under the same keys in both the bundle and the map.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.EmiAvailabilityCheckedEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * EMI options opened for a course, with whether a coupon was applied.
 */
class EmiAvailabilityCheckedEvent(private val attributes: EmiAvailabilityCheckedEventAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "emi_availability_checked"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("productName", attributes.productName)
        putString("productID", attributes.productID)
        putString("screen", attributes.screen)
        // couponApplied stays a boolean in both the bundle and the map; it is not turned into
        // text.
        putBoolean("couponApplied", attributes.couponApplied)
        putString("productType", attributes.productType)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        // A new map is assigned to the inherited map field on each call, so the result reflects
        // the attributes at that moment.
        map = HashMap()
        putAttribute("productName", attributes.productName)
        putAttribute("productID", attributes.productID)
        putAttribute("screen", attributes.screen)
        putAttribute("couponApplied", attributes.couponApplied)
        putAttribute("productType", attributes.productType)
        return map
    }

    /**
     * A null provider gives false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
