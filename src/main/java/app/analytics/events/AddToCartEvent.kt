/*
 * Describes an add-to-cart analytics event whose output depends on which provider it is set for.
 * The constructor copies fields of the product attributes into a fixed bundle once, with one
 * nested item bundle in the "items" array, and getEntityBundle returns that bundle. The provider
 * must be set through setPlatform before use: isSupportedBy is true only for the provider last
 * set, and only if that provider is Branch or Firebase, and getEventName reads the same field to
 * pick the name.
 */
package app.analytics.events

import android.os.Bundle
import android.os.Parcelable
import app.analytics.ProductAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import io.branch.referral.util.BRANCH_STANDARD_EVENT

/**
 * This class defines the "add_to_cart" event.
 */
class AddToCartEvent(
    addToCartEventAttributes: ProductAttributes
) : AnalyticsEvent() {
    private var addToCartAttributes: ProductAttributes = ProductAttributes()
    /**
     * Null until setPlatform runs; while it is null, isSupportedBy returns false for every
     * provider and getEventName returns the Branch constant's name.
     */
    private var platform: AnalyticsProvider? = null
    private var bundle = Bundle()
    private var items = ArrayList<Any>()
    init {
        addToCartAttributes = addToCartEventAttributes
        items = addToCartEventAttributes.tags
        bundle.putString("currency", addToCartEventAttributes.title)
        bundle.putDouble("value", addToCartEventAttributes.price)
        val item = Bundle()
        item.putString("item_id", addToCartEventAttributes.category)
        item.putString("item_name", addToCartEventAttributes.brand)
        item.putString("item_category", addToCartEventAttributes.imageUrl)
        item.putString("item_category2", addToCartEventAttributes.sku)
        // The "items" array always holds exactly this one item bundle.
        bundle.putParcelableArray("items", arrayOf<Parcelable>(item))
    }

    companion object {
    }

    override fun toBundle(): Bundle {
        val bundle: Bundle = super.toBundle()
        return bundle
    }

    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    // Firebase gets the snake_case name, every other platform the enum constant's name.
    override fun getEventName(): String {
        if(platform == AnalyticsProvider.FIREBASE) {
            return "add_to_cart"
        }
        return BRANCH_STANDARD_EVENT.ADD_TO_CART.name
    }

    override fun getAttributes(): HashMap<*, *> {
        // Replaces the inherited map with an empty one on each call, so no attributes are sent
        // through this path.
        map = hashMapOf()
        return map
    }

    fun getAddToCartAttributes(): ProductAttributes {
        return addToCartAttributes
    }
    fun setPlatform(platform: AnalyticsProvider?) {
        this.platform = platform
    }
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return platform == provider && when(provider) {
            AnalyticsProvider.BRANCH -> true
            AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }
}
