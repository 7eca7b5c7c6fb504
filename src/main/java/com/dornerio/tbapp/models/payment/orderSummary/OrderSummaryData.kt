package com.dornerio.tbapp.models.payment.orderSummary

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Wrapper for the order summary response; the order itself sits under the "data" key.
 */
@Keep
data class OrderSummaryData(
    @c_2("curTime")
    val curTime: String,
    @c_2("data")
    val data: OrderDetails,
    @c_2("success")
    val success: Boolean
)
