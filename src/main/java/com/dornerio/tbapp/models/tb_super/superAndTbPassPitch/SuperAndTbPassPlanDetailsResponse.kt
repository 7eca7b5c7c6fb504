/*
 * Top-level envelope for the plan-details JSON: server time, message, success flag and nested
 * data.
 */
package com.dornerio.tbapp.models.tb_super.superAndTbPassPitch

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle any missing key.
 */
@Keep
data class SuperAndTbPassPlanDetailsResponse(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: SuperAndTbPassPlanDetailsData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
