/*
 * Reports series_clicked to FIREBASE and WEB_ENGAGE with thirteen values: account id and name;
 * order id, status and date; item count, currency and payment mode; invoice id; and plan name, id,
 * type and price. The Bundle and the map use the same keys, and each is rebuilt from the stored
 * attributes on every call.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.LongEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A test series or chapter card clicked; every field of the attributes is sent under its own name.
 */
class SeriesClickEvent(private val attributes: LongEventAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "series_clicked"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("accountId", attributes.accountId)
        putString("accountName", attributes.accountName)
        putString("orderId", attributes.orderId)
        putString("orderStatus", attributes.orderStatus)
        putString("orderDate", attributes.orderDate)
        // itemCount is the only value put as an int. All the others, plan price and order date
        // included, are strings, so a price such as 999 reaches the Bundle as the text "999".
        putInt("itemCount", attributes.itemCount)
        putString("currency", attributes.currency)
        putString("paymentMode", attributes.paymentMode)
        putString("invoiceId", attributes.invoiceId)
        putString("planName", attributes.planName)
        putString("planId", attributes.planId)
        putString("planType", attributes.planType)
        putString("planPrice", attributes.planPrice)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        // A new map on each call keeps repeated calls from carrying earlier entries.
        map = HashMap()
        putAttribute("accountId", attributes.accountId)
        putAttribute("accountName", attributes.accountName)
        putAttribute("orderId", attributes.orderId)
        putAttribute("orderStatus", attributes.orderStatus)
        putAttribute("orderDate", attributes.orderDate)
        putAttribute("itemCount", attributes.itemCount)
        putAttribute("currency", attributes.currency)
        putAttribute("paymentMode", attributes.paymentMode)
        putAttribute("invoiceId", attributes.invoiceId)
        putAttribute("planName", attributes.planName)
        putAttribute("planId", attributes.planId)
        putAttribute("planType", attributes.planType)
        putAttribute("planPrice", attributes.planPrice)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
