/*
 * Wraps the coupon list found under the "coupons" key of a response payload.
 */
package com.dornerio.tbapp.models.dynamicCoupons

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("coupons")
    val coupons: List<Coupon>
)
