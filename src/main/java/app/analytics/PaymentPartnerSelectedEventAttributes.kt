/*
 * Immutable attributes for a payment-partner selection event; every field is a required non-null
 * String, including paymentMediumPosition.
 */
package app.analytics

data class PaymentPartnerSelectedEventAttributes(
    val paymentMedium: String,
    val ppId: String,
    val productId: String,
    val productName: String,
    val productType: String,
    val type: String,
    val paymentMediumPosition: String,
    val goalId: String,
    val goalTitle: String
)
