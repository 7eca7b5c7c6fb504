/*
 * Mutable price holder: oldPrice may be null, newPrice is required, and the coupon flag defaults
 * to false.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep

@Keep
class PricingDetailsData(
    var isCouponApplied: Boolean = false,
    var oldPrice: Int?,
    var newPrice: Int
)
