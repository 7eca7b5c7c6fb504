/*
 * Coupon reply: success defaults false, message empty, data required.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

data class CgCouponResponse(
    val success: Boolean = false,
    val message: String? = "",
    val data: CgCouponData
)
