/*
 * Holds one coupon's text, image and code, and whether it is applied.
 */
package coupon

data class Coupon(
    val title: String,
    val desc: String,
    val img: String,
    val coupon: String,
    val expiresIn: String? = null,
    var isApplied: Boolean = false,
    val isCGCoupon: Boolean = false
)
