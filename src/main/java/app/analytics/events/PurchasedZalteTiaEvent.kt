/*
 * Turns a ZalteTia purchase record into two parallel payloads. init fills a Bundle once and stores
 * it for getEntityBundle, while getAttributes rebuilds a map with the same keys on every call for
 * the WebEngage getter. Both hard-code client as Android and derive medium from the optional
 * payment details.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.PurchasedZalteTiaEventAttributes

/**
 * Sends a ZalteTia purchase to WebEngage and Firebase; the bundle and the attribute map carry
 * the same keys and must be changed together.
 */
class PurchasedZalteTiaEvent(
    private val attributes: PurchasedZalteTiaEventAttributes
) : AnalyticsEvent() {

    /**
     * Replaced by the Bundle built in init, so getEntityBundle returns that one instance on every
     * call.
     */
    private var bundle = Bundle()

    init {
        // This local shadows the field. It is filled first and assigned to the field at the end of
        // init.
        val bundle = Bundle()
        bundle.putString("transactionID", attributes.transID)
        bundle.putString("couponCode", attributes.couponCode)
        bundle.putString("value", attributes.value)
        bundle.putString("productID", attributes.productId)
        bundle.putString("productName", attributes.productName)
        bundle.putString("client", "Android")
        // finalAmount is stored as a Double, while value stays a String.
        bundle.putDouble("finalAmount", attributes.finalAmount)
        bundle.putString("goalId", attributes.goalId)
        bundle.putString("goalName", attributes.goalName)
        bundle.putString("duration", attributes.duration)
        bundle.putString("appVersion", attributes.appVersion)
        attributes.paymentEventAttributes?.let {
            // The comparison is exact and case-sensitive. For cards the three card fields are
            // joined, so brand B, type T and bank K give "B T - K". Any other medium is copied as
            // is, and with no payment details no medium key is written.
            if (it.paymentMedium == "cards") {
                bundle.putString("medium", "${it.ppCardBrand} ${it.ppCardType} - ${it.ppCardBank}")
            } else {
                bundle.putString("medium", it.paymentMedium)
            }
        }

        this.bundle = bundle
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *> {
        // A new map is assigned on every call before the putAttribute calls, and that map is what
        // gets returned.
        map = HashMap()
        putAttribute("transactionID", attributes.transID)
        putAttribute("couponCode", attributes.couponCode)
        putAttribute("value", attributes.value)
        putAttribute("productID", attributes.productId)
        putAttribute("productName", attributes.productName)
        putAttribute("client", "Android")
        putAttribute("finalAmount", attributes.finalAmount)
        putAttribute("goalId", attributes.goalId)
        putAttribute("goalName", attributes.goalName)
        putAttribute("duration", attributes.duration)
        putAttribute("appVersion", attributes.appVersion)
        attributes.paymentEventAttributes?.let {
            if (it.paymentMedium == "cards") {
                putAttribute("medium", "${it.ppCardBrand} ${it.ppCardType} - ${it.ppCardBank}")
            } else {
                putAttribute("medium", it.paymentMedium)
            }
        }
        return map
    }

    override fun getEventName(): String {
        return "purchased_zaltetia"
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE,
            AnalyticsRouter.AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

    companion object
}
