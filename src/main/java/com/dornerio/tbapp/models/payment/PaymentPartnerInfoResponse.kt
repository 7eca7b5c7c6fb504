/*
 * Wraps PaymentPartnersDetails from the data key with a success flag, server time and message.
 */
package com.dornerio.tbapp.models.payment

import com.google.gson.annotations.SerializedName

data class PaymentPartnerInfoResponse(
    val success: Boolean,
    @SerializedName("data")
    val payPartnerInfoDetails: PaymentPartnersDetails,
    val curTime: String,
    val message: String
)
