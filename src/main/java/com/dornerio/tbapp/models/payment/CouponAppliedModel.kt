/*
 * Carries applied coupon fields; discount type and value have defaults, so callers supply only
 * amount and coupon details.
 */
package com.dornerio.tbapp.models.payment

data class CouponAppliedModel(
    val discountType: String = "",
    val discountValue: Long = 0,
    val amount: String,
    val couponDetails: String?
)
