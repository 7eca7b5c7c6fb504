/*
 * Holds an amount, whether a coupon applies, and the discount amount.
 */
package models.pricing

data class TotalAmountModel(
        val amount: Int,
        var withCoupon: Boolean = false,
        var discountAmount: Int = 0
)
