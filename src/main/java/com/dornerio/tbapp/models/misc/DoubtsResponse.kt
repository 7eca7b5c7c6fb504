/*
 * Maps a JSON reply, through Gson field names, to its time, payload, success flag and message, all
 * nullable.
 */
package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DoubtsResponse(
    @SerializedName("curTime")
    val curTime: String? = "",

    @SerializedName("data")
    val data: Data?,

    @SerializedName("success")
    val success: Boolean? = false,

    @SerializedName("message")
    val message: String? = ""
)
