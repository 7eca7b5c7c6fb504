/*
 * Holds a live stream poll reply as Gson maps it; every field is nullable, so a missing JSON key
 * becomes null.
 */
package com.dornerio.tbapp.models.liveVideoStreamPolling

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LiveStreamPollingResponse(
    @SerializedName("curTime") val curTime: String?,
    @SerializedName("data") val data: LiveStreamPollingResponseData?,
    @SerializedName("success") val success: Boolean?
)
