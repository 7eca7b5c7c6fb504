/*
 * Gson model holding a nullable duration read from JSON key "duration".
 */
package com.dornerio.tbapp.models.liveClassPolling.videoLength

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VideoDurationData(
    @SerializedName("duration")
    val duration: Double?
)
