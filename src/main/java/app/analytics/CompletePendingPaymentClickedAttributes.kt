package app.analytics

/**
 * The values that CompletePendingPaymentClickedEvent sends.
 */
class CompletePendingPaymentClickedAttributes(
    var goalId: String = "",
    var goalName: String = "",
    var screen: String = "",
    var productId: String = "",
    var productName: String = "",
    var productCost: Int = 0,
    var payableAmount: Int = 0,
    var couponApplied: String = "",
    var couponCode: String = "",
    var discountAmount: Int = 0,
    var category: String = "",
    var type: String = ""
)
