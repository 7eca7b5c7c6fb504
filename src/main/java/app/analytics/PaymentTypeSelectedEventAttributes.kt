/*
 * Immutable attributes for a payment type selection; discountValue and amount are Doubles, unlike
 * the integer types in the payment-start event.
 */
package app.analytics

data class PaymentTypeSelectedEventAttributes(
    val productName: String,
    val productID: String,
    val screen: String,
    val category: String,
    val coupon: String,
    val discountValue: Double,
    val amount: Double,
    val type: String
)
