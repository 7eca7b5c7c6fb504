/*
 * Coupon payload read by Gson: a nullable coupon list and a showExpiryBox flag. @Keep stops
 * shrinking from removing it.
 */
package com.dornerio.tbapp.models.studentCoupon

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.dynamicCoupons.Coupon

@Keep
data class Data(
    @SerializedName("coupons")
    val coupons: List<Coupon>?,
    @SerializedName("showExpiryBox")
    val showExpiryBox: Boolean
)
