/*
 * Purchase-state payload: optional coupon and product, a show flag defaulting false, and
 * discounted cost.
 */
package com.dornerio.tbapp.models.tbpass.purchaseState

import androidx.annotation.Keep

import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.passes.TBPass

import com.google.gson.annotations.SerializedName

@Keep
data class PassPurchaseStateData(
    val coupon: Coupon?,
    val showComponent: Boolean = false,
    val passProduct: TBPass?,
    @SerializedName("pitchTitle")
    val pendingPaymentPitchTitle: String?,
    val discountedCost: Int
)
