/*
 * Pairs the product list from JSON key "products" with the coupon metadata from key "coupon".
 */
package com.dornerio.tbapp.models.coupon

import com.google.gson.annotations.SerializedName

data class CouponCodeDetails(
    @SerializedName("products")
    val couponData: List<CouponData>,
    @SerializedName("coupon")
    val couponMetaInfo: CouponMetaInfo
)
