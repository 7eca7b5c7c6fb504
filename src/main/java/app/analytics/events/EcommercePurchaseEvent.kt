/*
 * Builds the Firebase purchase bundle from a PurchaseEventBuilder, with the item bundle nested
 * inside the outer one. It also offers a six-key attribute map of the same purchase.
 */
package app.analytics.events

import android.os.Bundle
import android.os.Parcelable
import app.analytics.PurchaseEventBuilder
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * The e-commerce "purchase" event for Firebase: the bought product as the one entry of "items",
 * with the paid price as the event's value.
 */
class EcommercePurchaseEvent(private val purchase: PurchaseEventBuilder) : AnalyticsEvent() {

    override fun getEventName(): String = "purchase"

    override fun getEntityBundle(): Bundle {
        val item = Bundle()
        item.putString("item_id", purchase.productId)
        item.putString("item_name", purchase.productName)
        item.putString("item_category", purchase.productType)
        item.putString("item_variant", purchase.passType)
        // The int cost serves both as the item's price and, further down, as the event's value.
        // Quantity is fixed at 1 because a single product is sent.
        item.putDouble("price", purchase.cost.toDouble())
        item.putLong("quantity", 1)
        val bundle = Bundle()
        bundle.putString("currency", purchase.currency)
        bundle.putDouble("value", purchase.cost.toDouble())
        bundle.putString("coupon", purchase.couponCode)
        // The discount is the drop from oldCost, floored at zero. For example, oldCost 999 and
        // cost 799 give 200.0, while an unset oldCost of 0 gives -799, which is clamped to 0.0.
        bundle.putDouble("discount", (purchase.oldCost - purchase.cost).coerceAtLeast(0).toDouble())
        // A Bundle is Parcelable, so the one item goes in as a single-element array.
        bundle.putParcelableArray("items", arrayOf<Parcelable>(item))
        return bundle
    }

    override fun getAttributes(): HashMap<*, *> {
        map = hashMapOf<String, Any>()
        putAttribute("productID", purchase.productId)
        putAttribute("productName", purchase.productName)
        putAttribute("productType", purchase.productType)
        putAttribute("couponCode", purchase.couponCode)
        putAttribute("currency", purchase.currency)
        putAttribute("finalAmount", purchase.cost)
        return map
    }

    /**
     * Only Firebase qualifies; null and every other provider give false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean = provider == AnalyticsProvider.FIREBASE
}
