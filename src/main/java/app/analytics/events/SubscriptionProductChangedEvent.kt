/*
 * Reports a subscription product change to WebEngage only, as a five-key map of screen, goal and
 * product details built fresh by getAttributes; getWebEngageAttributes returns that same map cast
 * to nullable key and value types.
 */
package app.analytics.events

import app.analytics.SubscriptionProductChangedAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter

class SubscriptionProductChangedEvent(private val attributes: SubscriptionProductChangedAttributes) :
    AnalyticsEvent() {

    override fun getEventName(): String {
        return "subscription_product_changed"
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
    }

    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *>? {

        map = hashMapOf()
        // Keys goalID and productID use a capital ID while the properties read are goalId and
        // productId.
        putAttribute("screen", attributes.screen)
        putAttribute("goalID", attributes.goalId)
        putAttribute("goalName", attributes.goalName)
        putAttribute("productID", attributes.productId)
        putAttribute("productName", attributes.productName)

        return map
    }
}
