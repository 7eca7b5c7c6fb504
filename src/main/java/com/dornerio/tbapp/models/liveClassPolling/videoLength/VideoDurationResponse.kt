/*
 * Gson envelope pairing a status string with nested duration data, both nullable.
 */
package com.dornerio.tbapp.models.liveClassPolling.videoLength

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VideoDurationResponse(
    @SerializedName("data")
    val data: VideoDurationData?,
    @SerializedName("status")
    val status: String?
)
