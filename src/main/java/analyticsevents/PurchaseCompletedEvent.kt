/*
 * Purchase-completed event for Firebase and WebEngage. Each time getAttributes runs, it reads ten
 * values from the builder into a new inherited map, and getWebEngageAttributes returns that map.
 * getEntityBundle is left to the inherited toBundle.
 */
package analyticsevents

import analyticsbuilders.PurchaseCompletedEventBuilder
import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/** A completed purchase with the builder's values; sent to Firebase and WebEngage. */
class PurchaseCompletedEvent(private val purchase: PurchaseCompletedEventBuilder) : AnalyticsEvent() {

    override fun getEventName(): String = "purchase_completed"

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    /**
     * The builder is read on each call rather than at construction, so changing it after the event
     * is made changes what is sent. quantity, durationDays and oldCost pass through with whatever
     * types the builder holds.
     */
    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("transactionID", purchase.transactionId)
        putAttribute("couponCode", purchase.couponCode)
        putAttribute("currency", purchase.currency)
        putAttribute("amount", purchase.amount)
        putAttribute("productID", purchase.productId)
        putAttribute("productName", purchase.productName)
        putAttribute("screen", purchase.screen)
        putAttribute("quantity", purchase.quantity)
        putAttribute("durationDays", purchase.durationDays)
        putAttribute("oldCost", purchase.oldCost)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
