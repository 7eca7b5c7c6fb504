/*
 * Builds a Firebase-only view_item event from a PassCheckoutEventBuilder. The constructor writes
 * currency, value and quantity at the top level of a Bundle. It also nests one item Bundle,
 * holding ids, names, categories, price and the same three values, in a Parcelable array under
 * items.
 */
package app.analytics.events

import android.os.Bundle
import android.os.Parcelable
import app.analytics.PassCheckoutEventBuilder
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class ViewItemEvent : AnalyticsEvent{
    private var attributes = PassCheckoutEventBuilder()

    constructor(viewItemEventAttributes: PassCheckoutEventBuilder){
        attributes = viewItemEventAttributes
        val entity: Bundle? = Bundle()
        entity?.putString("currency", viewItemEventAttributes.currency)
        entity?.putDouble("value", viewItemEventAttributes.value)
        // Written both here and inside the item, so quantity 2 appears as 2 in both places.
        entity?.putLong("quantity", viewItemEventAttributes.quantity)
        // A Bundle is Parcelable, so it can go straight into the array; one viewed item gives an
        // array of length one.
        val items = Bundle()
        items?.putString("item_id", viewItemEventAttributes.itemId)
        items?.putString("item_name", viewItemEventAttributes.itemName)
        items?.putString("item_category", viewItemEventAttributes.itemCategory)
        items?.putString("item_category2", viewItemEventAttributes.itemCategory2)
        items?.putLong("quantity", viewItemEventAttributes.quantity)
        items?.putDouble("price", viewItemEventAttributes.price)
        items?.putDouble("value", viewItemEventAttributes.value)
        items?.putString("currency", viewItemEventAttributes.currency)
        val itemsArray = arrayOf<Parcelable>(items)
        entity?.putParcelableArray("items",itemsArray)
        bundle = entity ?: Bundle()
    }

    private var bundle: Bundle? = Bundle()

    override fun isSupportedBy(channel: AnalyticsProvider?): Boolean {
        return when (channel) {
            AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    override fun getEventName(): String = Companion.eventName

    companion object {
        const val eventName = "view_item"
    }
}
