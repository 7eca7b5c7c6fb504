/*
 * Top-level reply holding curTime, message, a success flag and the question payload; every field
 * may be null.
 */
package com.dornerio.tbapp.models.liveClassPolling

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LiveClassQuestionsResponse(

    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: LiveClassQestionsPollingData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
