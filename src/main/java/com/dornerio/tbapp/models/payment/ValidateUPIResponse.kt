/*
 * Gson model of a UPI validation reply, whose JSON key data fills validateUPIDetails.
 */
package com.dornerio.tbapp.models.payment

import com.google.gson.annotations.SerializedName

data class ValidateUPIResponse(
    val success: Boolean,
    val curTime: String,
    val message: String,
    @SerializedName("data") val validateUPIDetails: ValidateUPIDetails
)
