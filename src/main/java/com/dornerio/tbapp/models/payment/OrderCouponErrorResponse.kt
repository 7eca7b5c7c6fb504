/*
 * Maps a coupon error response; the JSON data object becomes errorDetails, which carries the error
 * code.
 */
package com.dornerio.tbapp.models.payment

import com.google.gson.annotations.SerializedName

data class OrderCouponErrorResponse(
    val success: Boolean,
    val curTime: String,
    val message: String,
    @SerializedName("data")
    val errorDetails: OrderCouponErrorDetails
)
