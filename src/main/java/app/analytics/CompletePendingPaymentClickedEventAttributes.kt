/*
 * Immutable payment-click attributes that mix defaulted strings with required amounts and coupon
 * fields.
 */
package app.analytics

/**
 * The required integer and coupon fields sit between defaulted ones, so callers who skip defaults
 * must use named arguments.
 */
data class CompletePendingPaymentClickedEventAttributes(
    val goalId: String = "",
    val goalName: String = "",
    val screen: String = "",
    val productId: String = "",
    val productName: String = "",
    val productCost: Int,
    val payableAmount: Int,
    val couponApplied: String,
    val couponCode: String,
    val discountAmount: Int,
    val type: String = "",
    val category: String = ""
)
