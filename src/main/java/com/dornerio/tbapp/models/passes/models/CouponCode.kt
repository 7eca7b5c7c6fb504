/*
 * Wraps a single flag telling whether a coupon is applied, as immutable data.
 */
package com.dornerio.tbapp.models.passes.models

data class CouponCode(
    val isCouponApplied: Boolean
)
