/*
 * Gson model of the premium-status reply, wrapping the nested premium data with success, message
 * and server time; each field is null when absent.
 */
package com.dornerio.tbapp.models.testbookSelect.premium

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TbSelectUserPremiumStatusResponse(

    @SerializedName("curTime")
    val curTime: String?,

    @SerializedName("data")
    val `data`: TbSelectUserPremiumStatusData?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("success")
    val success: Boolean?
)
