/*
 * Wraps a list of Coupon objects in a plain data class with no parceling support.
 */
package com.dornerio.tbapp.models.velviRa

import com.dornerio.tbapp.models.dynamicCoupons.Coupon

data class DraveToList(
    val couponList:List<Coupon>
)
