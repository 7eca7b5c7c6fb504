/*
 * Function object that forwards each invocation to the wrapped remove-coupon callback.
 */
package app.coupon

internal class RemoveCouponCallback(
    private val onRemoveCoupon: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onRemoveCoupon()
    }
}
