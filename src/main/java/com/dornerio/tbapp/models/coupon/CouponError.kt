/*
 * Coupon failure result: with no arguments, success is false and message is null.
 */
package com.dornerio.tbapp.models.coupon

data class CouponError(
        val success: Boolean = false,
        val message: String? = null
        )
