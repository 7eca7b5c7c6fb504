/*
 * Describes a coupon click on a page component as an analytics event sent only to WebEngage,
 * copying seven goal and product fields from the attributes object under fixed keys. The same
 * seven keys are written twice: once into a Bundle at construction, and once into a map that
 * getAttributes rebuilds on each call. getWebEngageAttributes returns that map cast to string
 * keys.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ApplyCouponOnPageComponentEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter

class ApplyCouponClickedEvent(private val attributes: ApplyCouponOnPageComponentEventAttributes) : AnalyticsEvent()  {

    /**
     * Built once when the event is created, so getEntityBundle returns this same instance on every
     * call.
     */
    private val bundle: Bundle = Bundle().apply {
        putString("goalID", attributes.goalId)
        putString("goalName", attributes.goalTitle)
        putString("screen", attributes.screen)
        putString("productType", attributes.productType)
        putString("productCost", attributes.productCost)
        putString("productID", attributes.productId)
        putString("productName", attributes.productName)
    }

    override fun getEventName() = "apply_coupon_on_page_component_clicked"

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        // A null provider falls to the else branch, so it counts as unsupported.
        return when(provider) {
            AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE -> true
            else -> false
        }
    }

    override fun getAttributes(): HashMap<*, *> {
        // Replacing the inherited map first means each call starts empty instead of adding to an
        // earlier call's entries.
        map = HashMap<Any, Any>()
        putAttribute("goalID", attributes.goalId)
        putAttribute("goalName", attributes.goalTitle)
        putAttribute("screen", attributes.screen)
        putAttribute("productType", attributes.productType)
        putAttribute("productCost", attributes.productCost)
        putAttribute("productID", attributes.productId)
        putAttribute("productName", attributes.productName)

        return map
    }

    override fun getEntityBundle(): Bundle? = bundle

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        @Suppress("UNCHECKED_CAST")
        return getAttributes() as HashMap<String, Any>
    }
}
