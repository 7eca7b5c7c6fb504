package com.dornerio.tbapp.models.coupon

import com.google.gson.annotations.SerializedName as c_2

/**
 * couponDesc alone has no c_2 key; discount type and value may be null.
 */
data class CouponMetaInfo(
    val couponDesc: String,
    @c_2("code")
    val couponCode: String,
    @c_2("discountType")
    val discountType: String?,
    @c_2("discountValue")
    val discountValue: Long?
)
