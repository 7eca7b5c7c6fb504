/*
 * Wraps one OrderDetails response with the server's success flag and its current-time string.
 */
package com.dornerio.tbapp.models.payment.orderSummary

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept for Gson's reflective parsing.
 */
@Keep
data class OrderSummaryData(
    @SerializedName("curTime")
    val curTime: String,
    @SerializedName("data")
    val data: OrderDetails,
    @SerializedName("success")
    val success: Boolean
)
