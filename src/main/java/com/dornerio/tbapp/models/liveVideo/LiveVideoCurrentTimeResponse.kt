/*
 * Gson fills these nullable fields from the keys curTime, data, message and success, and leaves a
 * field null when its key is absent.
 */
package com.dornerio.tbapp.models.liveVideo

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LiveVideoCurrentTimeResponse(
    @SerializedName("curTime") val curTime: String?,
    @SerializedName("data") val data: LiveVideoData?,
    @SerializedName("message") val message: String?,
    @SerializedName("success") val success: Boolean?
)
