/*
 * Builds a Firebase-only purchase event. The constructor reads the purchase attributes once into a
 * Bundle, storing amount, quantity and originalAmount as ints and the rest as strings.
 * getEntityBundle returns that Bundle.
 */
package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent7
import attributes.SelectPurchaseAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/** Firebase "select_purchased" event: a select course bought (free courses too). */
class SelectPurchasedEvent(attributes: SelectPurchaseAttributes) : AnalyticsEvent7() {

    /**
     * Declared above the init block because Kotlin runs initializers in order. Placed below it,
     * the init block would not compile, since bundle would not be initialized yet.
     */
    private val bundle = Bundle()

    init {
        bundle.putString("transactionID", attributes.transactionId)
        bundle.putString("coupon", attributes.coupon)
        bundle.putString("currency", attributes.currency)
        bundle.putInt("amount", attributes.amount)
        bundle.putString("productID", attributes.productId)
        bundle.putString("productName", attributes.productName)
        bundle.putString("screen", attributes.screen)
        bundle.putInt("quantity", attributes.quantity)
        bundle.putInt("originalAmount", attributes.originalAmount)
    }

    override fun getEntityBundle(): Bundle = bundle

    override fun getEventName(): String = "select_purchased"

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean = provider == AnalyticsProvider.FIREBASE
}
