/*
 * Gson maps the response JSON's "data" object onto instalmentDetails, beside success, curTime and
 * message.
 */
package com.dornerio.tbapp.models.payment.instalment

import com.google.gson.annotations.SerializedName

data class EMICreateResponse(
    val success: Boolean,
    val curTime: String,
    val message: String,
    @SerializedName("data")
    val instalmentDetails: InstalmentDetails
)
