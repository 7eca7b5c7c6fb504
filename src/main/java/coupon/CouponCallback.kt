/*
 * Takes a chosen coupon's details to apply it, or a close request.
 */
package coupon

interface CouponCallback {
    fun applyCoupon(
        couponCode: String,
        desc: String,
        imageUrl: String,
        color: String,
        originalPrice: String
    )

    fun onClose()
}
