/*
 * Coupon code and short description; either may be null.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

data class CgCouponDetails(
    val code: String?,
    val shortDesc: String?
)
