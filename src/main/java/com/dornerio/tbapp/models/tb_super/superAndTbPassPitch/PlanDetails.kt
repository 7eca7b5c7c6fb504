/*
 * Bundles plan pitches with display flags and an optional coupon, without the Gson or Keep
 * annotations the neighbouring models use.
 */
package com.dornerio.tbapp.models.tb_super.superAndTbPassPitch

import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.misc.ProductPitch

data class PlanDetails(
    val plans: List<ProductPitch>,
    val goalName: String = "",
    val showRecommendedOnSuper: Boolean = true,
    val showUpgradeToSuper: Boolean = false,
    val hasBestCoupon : Coupon? = null,
    var showUpgradeToTalneVik : Boolean = false,
    val isPassValid: Boolean = false
)
