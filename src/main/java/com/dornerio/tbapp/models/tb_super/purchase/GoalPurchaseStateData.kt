/*
 * Goal purchase state payload; coupon, subscription and display flag may be absent, and the
 * pending payment pitch title comes from the JSON key pitchTitle.
 */
package com.dornerio.tbapp.models.tb_super.purchase

import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription

data class GoalPurchaseStateData(
    val coupon: Coupon?,
    val showComponent: Boolean?,
    val subscription: GoalSubscription?,
    @SerializedName("pitchTitle")
    val pendingPaymentPitchTitle: String?,
    val discountedCost: Int
)
