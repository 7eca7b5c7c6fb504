/*
 * Carries a reply's current time, message, success flag and skill landing order data, each of them
 * nullable.
 */
package com.dornerio.tbapp.models.testbookSelect.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SkillLandingResponse(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: SkillLandingPageOrderData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
