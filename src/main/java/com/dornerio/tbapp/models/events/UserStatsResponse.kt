/*
 * Gson-mapped user stats reply; each field is nullable, and the defaults apply when Kotlin callers
 * omit an argument.
 */
package com.dornerio.tbapp.models.events

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UserStatsResponse(
    @SerializedName("curTime")
    val curTime: String?= "",
    @SerializedName("data")
    val data: Data?,
    @SerializedName("success")
    val success: Boolean?= false,
    @SerializedName("message")
    val message: String?= ""
)
