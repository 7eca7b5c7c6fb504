/*
 * Function object that forwards each coupon code to the wrapped apply callback.
 */
package app.coupon

internal class CouponApplyCallback(
    private val onApplyCouponClick: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(couponCode: String) {
        onApplyCouponClick(couponCode)
    }
}
