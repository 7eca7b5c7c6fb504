/*
 * Status of one payment, parsed by Gson: a status string, a transaction id and a first-time-paid
 * flag.
 */
package com.dornerio.tbapp.models.payment

import com.google.gson.annotations.SerializedName

data class PaymentStatusDetails(
    @SerializedName("status") val paymentStatus: String,
    @SerializedName("transaction") val transactionId: String,
    @SerializedName("firsttimepaid") val firstTimePaid: Boolean
)
