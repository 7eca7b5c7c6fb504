/*
 * Turns a completed purchase into an analytics event named purchase that only Firebase accepts.
 * The constructor fills a single Bundle with transaction, amount, payment and screen fields, plus
 * an items array that holds one item Bundle; getEntityBundle returns it. getAttributes builds a
 * separate map with its own key names, and the event, Branch and WebEngage getters all return that
 * map.
 */
package app.analytics.events

import android.os.Bundle
import android.os.Parcelable
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.PurchasedEventAttributes

class PurchasedEvent2(purchasedEventAttributes: PurchasedEventAttributes) : AnalyticsEvent7() {
    override fun getEventName(): String? {
        return "purchase"
    }

    private var attributes=PurchasedEventAttributes()
    /**
     * Declared val, so init fills this one Bundle in place instead of replacing it.
     */
    private val bundle = Bundle()

    init{
        attributes=purchasedEventAttributes
        bundle.apply {
            putString("transaction_id", attributes.transID)
            putString("coupon", attributes.coupon)
            putString("currency", attributes.currency)
            putDouble("value", attributes.finalAmount)
            // quantity is fixed at 1 and tax and shipping at 0.0, so value is the whole
            // finalAmount; a finalAmount of 499.0 gives a value of 499.0 and an item price of
            // 499.0.
            putLong("quantity", 1)
            putString("productType", attributes.productCategory.normalizeCourseName())
            putDouble("tax", 0.0)
            putDouble("shipping", 0.0)
            putString("category", attributes.paymentCategory)
            // When there are no payment attributes, the bundle has no medium key at all.
            attributes.paymentEventAttributes?.let { paymentEventAttributes ->
                if (paymentEventAttributes.paymentMedium == "cards") {
                    // Card payments get a composed label, so brand B, type T and bank K give "B T
                    // - K"; any other medium is stored as its text unchanged.
                    putString(
                        "medium",
                        "${paymentEventAttributes.ppCardBrand} ${paymentEventAttributes.ppCardType} - ${paymentEventAttributes.ppCardBank}"
                    )
                } else {
                    putString(
                        "medium", paymentEventAttributes.paymentMedium
                    )
                }
            }
            putString("screen", attributes.screen)
            putString("type", attributes.paymentType)
            putString("tabName", attributes.tabName)
            putString("app_id", attributes.appId)
        }

        // The item repeats finalAmount as both price and value and uses item_ key names for id,
        // category and name.
        val item = Bundle()

        item.apply {
            putString("currency", attributes.currency)
            putDouble("price", attributes.finalAmount)
            putDouble("value", attributes.finalAmount)
            putLong("quantity", 1)
            putString("item_id", attributes.productID)
            putString("item_category", attributes.productCategory.normalizeCourseName())
            putString("item_name", attributes.productName)
        }

        // items is a one-element Parcelable array, so this event reports exactly one item.
        bundle.putParcelableArray("items", arrayOf<Parcelable>(item))
        // subscriptionType is added only when it is non-blank; getAttributes applies the same
        // test, so both outputs include or omit it together.
        if (!(attributes.subscriptionType.isNullOrBlank())) {
            bundle.putString("subscriptionType", attributes.subscriptionType)
        }
    }

    override fun toBundle(): Bundle? {
        return super.toBundle()
    }
    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    override fun getEventAttributes(): HashMap<String, Any>? {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getBranchAttributes(): HashMap<String, Any>? {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getWebEngageAttributes(): HashMap<String, Any>? {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *>? {
        // The map keys differ from the bundle keys: transID here is transaction_id there,
        // productType here reads attributes.productType while the bundle's productType holds the
        // normalized productCategory, and isEcard appears only here.
        map = HashMap()
        putAttribute("transID", attributes.transID)
        putAttribute("productName", attributes.productName)
        putAttribute("productID", attributes.productID)
        putAttribute("finalAmount", attributes.finalAmount)
        putAttribute("isEcard", attributes.isEcard)
        putAttribute("screen", attributes.screen)
        putAttribute("productCategory", attributes.productCategory)
        putAttribute("productType", attributes.productType)
        putAttribute("tabName", attributes.tabName)
        if (!(attributes.subscriptionType.isNullOrBlank())) {
            putAttribute("subscriptionType", attributes.subscriptionType)
        }
        return map
    }



    /**
     * Firebase is the only provider that returns true.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        when (provider) {
            AnalyticsProvider.FIREBASE -> return true
            else -> {}
        }
        return false
    }
}
