/*
 * Holds three Float costs and coupon state; @Keep stops code shrinking from removing or renaming
 * it.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import androidx.annotation.Keep

@Keep
data class Pricing(
    var oldCost: Float,
    var cost: Float,
    var costAfterCouponApplied: Float,
    var isCouponApplied: Boolean = false,
    var couponCode: String = ""
) {

}
