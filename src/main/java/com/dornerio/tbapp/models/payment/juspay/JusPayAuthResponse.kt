/*
 * Gson model of an auth response whose "data" object holds the student's JusPay details.
 */
package com.dornerio.tbapp.models.payment.juspay

import com.google.gson.annotations.SerializedName

data class JusPayAuthResponse(
    val success: Boolean,
    @SerializedName("data")
    val jusPayStudentDetails: JusPayStudentDetails,
    val curTime: String,
    val message: String
)
