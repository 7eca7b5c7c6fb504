/*
 * Builds the "begin_checkout" event from one CheckoutInitiatedAttributes. Only getAttributes names
 * the fields. getEntityBundle hands off to the inherited toBundle, and getWebEngageAttributes
 * returns the getAttributes map cast to String keys. The fifteen keys below are therefore the one
 * place to add or rename a checkout field.
 */
package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import eventattributes.CheckoutInitiatedAttributes

/** The start of a checkout for one plan; sent to Firebase and WebEngage. */
class CheckoutInitiatedEvent(private val attributes: CheckoutInitiatedAttributes) : AnalyticsEvent() {

    /**
     * "begin_checkout" is one of Firebase's recommended ecommerce event names.
     */
    override fun getEventName(): String = "begin_checkout"

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        // A fresh map replaces the inherited one on each call and is the map returned.
        map = HashMap<String, Any>()
        putAttribute("quantity", attributes.quantity)
        putAttribute("currency", attributes.currency)
        putAttribute("price", attributes.price)
        putAttribute("discount", attributes.discount)
        putAttribute("couponCode", attributes.couponCode)
        putAttribute("productID", attributes.productId)
        putAttribute("productName", attributes.productName)
        putAttribute("productSubType", attributes.productSubType)
        putAttribute("screen", attributes.screen)
        putAttribute("productType", attributes.productType)
        putAttribute("revenue", attributes.revenue)
        putAttribute("originalPrice", attributes.originalPrice)
        putAttribute("platform", attributes.platform)
        // goalID and goalName use the same key spelling as the goal events, such as JoinNowEvent
        // and GoalComponentEvent.
        putAttribute("goalID", attributes.goalId)
        putAttribute("goalName", attributes.goalName)
        return map
    }

    /**
     * Null or any other provider gets false.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
