/*
 * Nested payload of the current-time response: a video id and its numeric currentTime.
 */
package com.dornerio.tbapp.models.liveVideo

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LiveVideoData(
    @SerializedName("currentTime") val currentTime: Double?,
    @SerializedName("id") val id: String?
)
