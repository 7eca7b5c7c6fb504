/*
 * Coupon on a goal card: required expiry text, optional description, discount type and value.
 */
package com.dornerio.tbapp.models.tb_super.goalSelection

data class GoalCardCoupon(
    val expiresOn: String,
    val shortDesc: String?,
    val discountType: String?,
    val discountValue: Int?,
)
