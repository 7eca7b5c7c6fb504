/*
 * Response envelope carrying PaymentStatusDetails under the data key, plus success, server time
 * and message.
 */
package com.dornerio.tbapp.models.payment

import com.google.gson.annotations.SerializedName

data class PaymentStatusResponse(
    val success: Boolean,
    val curTime: String,
    val message: String,
    @SerializedName("data")
    val paymentStatusDetails: PaymentStatusDetails
)
