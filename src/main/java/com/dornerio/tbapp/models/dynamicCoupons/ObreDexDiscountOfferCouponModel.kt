/*
 * Describes one discount offer built around a coupon, pairing an old and a new cost with a
 * validity value and optional display fields.
 */
package com.dornerio.tbapp.models.dynamicCoupons

import androidx.annotation.Keep

@Keep
data class ObreDexDiscountOfferCouponModel(
    val coupon: Coupon,
    val oldCost: Int = 0,
    val cost: Int = 0,
    val validity: Long = 0L,
    val bottomBgColor: String?,
    val promotionalBgImage: String?,
    val uiType: String = "daily",
    val title: String? = null,
    val description: String? = null
)
