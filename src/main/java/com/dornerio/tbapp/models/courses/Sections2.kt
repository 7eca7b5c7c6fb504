/*
 * Wraps a course response from Gson: a success flag, the Data payload and curTime.
 */
package com.dornerio.tbapp.models.courses

import com.google.gson.annotations.SerializedName

data class Sections2(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val data: Data,
    @SerializedName("curTime")
    val curTime: String
)
