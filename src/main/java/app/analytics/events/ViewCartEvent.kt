/*
 * Builds a view_cart event for FIREBASE only in an e-commerce shape: top-level currency, value and
 * quantity, plus an items array holding a single nested item Bundle. The nested item repeats
 * currency, value and quantity. It also adds an id, a name, two categories and a price, all taken
 * from the same MetricEventAttributes.
 */
package app.analytics.events

import android.os.Bundle
import android.os.Parcelable
import app.analytics.MetricEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class ViewCartEvent(viewCartEventAttributes: MetricEventAttributes) : AnalyticsEvent() {


    companion object {
    }
    private var attributes: MetricEventAttributes = MetricEventAttributes()
    private var bundle: Bundle = Bundle()

    init {
        attributes = viewCartEventAttributes
        val bundle = Bundle()
        val itemBundle = Bundle()
        bundle.putString("currency", attributes.eventName)
        bundle.putDouble("value", attributes.longitude)
        bundle.putLong("quantity", attributes.timestamp)
        itemBundle.putString("item_id", attributes.screenName)
        itemBundle.putString("item_name", attributes.userId)
        itemBundle.putString("item_category", attributes.sessionId)
        itemBundle.putString("item_category2", attributes.referrer)
        itemBundle.putLong("quantity", attributes.timestamp)
        itemBundle.putDouble("price", attributes.latitude)
        itemBundle.putDouble("value", attributes.longitude)
        itemBundle.putString("currency", attributes.eventName)
        // Bundle implements Parcelable, so the item Bundle can be stored directly as a one-element
        // Parcelable array. Listing more items would mean building further item Bundles here.
        bundle.putParcelableArray("items", arrayOf<Parcelable>(itemBundle))
        this@ViewCartEvent.bundle = bundle
    }

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE

    override fun getEventName(): String = "view_cart"
}
