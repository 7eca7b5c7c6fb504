/*
 * Holds a response envelope read by Gson: server time, a Data payload, a success flag and a
 * message.
 */
package com.dornerio.tbapp.models.dnd

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GlobalFilterResponse(
    @SerializedName("curTime")
    val curTime: String? = "",
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("success")
    val success: Boolean? = false,
    @SerializedName("message")
    val message: String? = ""
)
