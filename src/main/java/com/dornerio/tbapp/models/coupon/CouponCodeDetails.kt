package com.dornerio.tbapp.models.coupon

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are non-null with no defaults, so every instance needs both.
 */
data class CouponCodeDetails(
    @c_2("products")
    val couponData: List<CouponData>,
    @c_2("coupon")
    val couponMetaInfo: CouponMetaInfo
)
