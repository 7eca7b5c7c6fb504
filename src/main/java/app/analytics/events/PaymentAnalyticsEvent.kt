/*
 * Reports payment_alert_clicked to FIREBASE and WEB_ENGAGE with seven values: product name and id,
 * screen, amount, alert type, click text and category. The Bundle and the map use the same keys,
 * and each is rebuilt from the stored attributes on every call.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.PaymentAlertClickedEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A pending-payment alert clicked.
 */
class PaymentAnalyticsEvent(private val attributes: PaymentAlertClickedEventAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "payment_alert_clicked"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("productName", attributes.productName)
        putString("productID", attributes.productID)
        putString("screen", attributes.screen)
        // Amount is the one value stored as a double rather than a string, so the Bundle holds it
        // as a number, for example 499.0.
        putDouble("amount", attributes.amount)
        putString("paymentAlertType", attributes.paymentAlertType)
        putString("clickText", attributes.clickText)
        putString("category", attributes.category)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("productName", attributes.productName)
        putAttribute("productID", attributes.productID)
        putAttribute("screen", attributes.screen)
        putAttribute("amount", attributes.amount)
        putAttribute("paymentAlertType", attributes.paymentAlertType)
        putAttribute("clickText", attributes.clickText)
        putAttribute("category", attributes.category)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
