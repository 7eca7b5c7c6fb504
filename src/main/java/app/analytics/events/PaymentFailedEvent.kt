/*
 * Describes a failed payment for both Firebase and WebEngage. The bundle property is built once
 * when the object is created, while getWebEngageAttributes rebuilds the inherited map from the
 * same attributes on every call. The two builders list the same keys in the same order and must be
 * edited together. The medium key is left out when paymentEventAttributes is null, and transID is
 * left out when the transaction id is null or empty.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.PaymentFailedEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter

class PaymentFailedEvent(private val attributes: PaymentFailedEventAttributes) : AnalyticsEvent() {

    override fun getEventName(): String {
        return "payment_failed"
    }

    private var bundle: Bundle = Bundle().apply {
        putString("coupon", attributes.coupon)
        putString("currency", attributes.currency)
        // Amounts go in as doubles, so value and discountValue stay numeric for Firebase.
        putDouble("value", attributes.finalAmount)
        putString("productType", attributes.productCategory.normalizeCourseName())
        putString("productID", attributes.productID)
        putString("productName", attributes.productName)
        putString("screen", attributes.screen)
        putString("type", attributes.paymentType)
        // Card payments report brand, type and bank as the medium
        attributes.paymentEventAttributes?.let {
            // With paymentMedium "cards", brand B, type T and bank K give the medium "B T - K";
            // any other medium is passed through unchanged, and no medium key is written when
            // paymentEventAttributes is null.
            if (it.paymentMedium == "cards")
                putString("medium", "${it.ppCardBrand} ${it.ppCardType} - ${it.ppCardBank}")
            else
                putString("medium", it.paymentMedium)
        }
        putString("category", attributes.paymentCategory)
        putString("label", attributes.label)

        putDouble("discountValue", attributes.discountValue)

        // isNullOrEmpty keeps a missing or empty transaction id from adding a transID key.
        if (!attributes.transactionId.isNullOrEmpty()) {
            putString("transID", attributes.transactionId)
        }
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return (provider == AnalyticsRouter.AnalyticsProvider.FIREBASE) || (provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE)
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        // Starting from a new HashMap drops entries left by an earlier call.
        map = HashMap()
        putAttribute("coupon", attributes.coupon)
        putAttribute("currency", attributes.currency)
        putAttribute("value", attributes.finalAmount)
        putAttribute("productType", attributes.productCategory.normalizeCourseName())
        putAttribute("productID", attributes.productID)
        putAttribute("productName", attributes.productName)
        putAttribute("screen", attributes.screen)
        putAttribute("type", attributes.paymentType)
        attributes.paymentEventAttributes?.let {
            if (it.paymentMedium == "cards")
                putAttribute("medium", "${it.ppCardBrand} ${it.ppCardType} - ${it.ppCardBank}")
            else
                putAttribute("medium", it.paymentMedium)
        }
        putAttribute("category", attributes.paymentCategory)
        putAttribute("label", attributes.label)

        putAttribute("discountValue", attributes.discountValue)
        if (!attributes.transactionId.isNullOrEmpty()) {
            putAttribute("transID", attributes.transactionId)
        }
        return map as HashMap<String, Any>
    }

    companion object
}
