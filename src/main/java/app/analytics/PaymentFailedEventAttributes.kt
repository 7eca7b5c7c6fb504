/*
 * Immutable record of a failed payment: currency, final amount, discount, product, coupon,
 * transaction, payment type and screen. Every field must be given, and only the nested payment
 * event attributes may be null.
 */
package app.analytics

import com.dornerio.tbapp.analytics.analytics_events.attributes.PaymentEventAttributes

data class PaymentFailedEventAttributes(
        val currency: String,
        val finalAmount: Double,
        val productCategory: String,
        val coupon: String,
        val productName: String,
        val productID: String,
        val label: String,
        val paymentCategory: String,
        val paymentEventAttributes: PaymentEventAttributes?,
        val discountValue: Double,
        val transactionId: String,
        val paymentType: String,
        val screen: String
)
