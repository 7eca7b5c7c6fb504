/*
 * Immutable holder of goal, product and screen strings for a coupon-applied analytics event.
 */
package app.analytics

data class ApplyCouponOnPageComponentEventAttributes(
    val goalId: String,
    val goalTitle: String,
    val productId: String,
    val productName: String,
    val screen: String,
    val productType: String,
    val productCost: String,
)
