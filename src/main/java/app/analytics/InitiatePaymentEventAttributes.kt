/*
 * Immutable payment-start event attributes; as a data class it gets value equality and copy().
 */
package app.analytics

data class InitiatePaymentEventAttributes(
    val productID: String,
    val productName: String,
    val productType: String,
    val screen: String,
    val value: Int,
    val coupon: String,
    val discountValue: Long,
    val type: String
)
