/*
 * Top-level response envelope holding a success flag, the server's curTime string and the Data
 * that carries the coupons.
 */
package com.dornerio.tbapp.models.dynamicCoupons

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DraveToResponse(
    @SerializedName("curTime")
    val curTime: String,
    @SerializedName("data")
    val data: Data,
    @SerializedName("success")
    val success: Boolean
)
