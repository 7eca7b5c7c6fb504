/*
 * Reply envelope read by Gson; data lacks a default, so no no-argument constructor exists and
 * absent keys become null, ignoring the listed defaults.
 */
package com.dornerio.tbapp.models.doubts.answer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostAnswerResponse(
    @SerializedName("curTime") val curTime: String? = "",
    @SerializedName("success") val success: Boolean? = false,
    @SerializedName("message") val message: String? = "",
    @SerializedName("data") val data: AnsData?
)
