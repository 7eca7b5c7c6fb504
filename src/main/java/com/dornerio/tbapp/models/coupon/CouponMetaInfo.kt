package com.dornerio.tbapp.models.coupon

import com.google.gson.annotations.SerializedName

/**
 * couponDesc alone has no SerializedName key; discount type and value may be null.
 */
data class CouponMetaInfo(
    val couponDesc: String,
    @SerializedName("code")
    val couponCode: String,
    @SerializedName("discountType")
    val discountType: String?,
    @SerializedName("discountValue")
    val discountValue: Long?
)
