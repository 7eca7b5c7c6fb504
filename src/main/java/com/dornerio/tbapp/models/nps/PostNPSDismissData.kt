/*
 * Gson-mapped server reply to an NPS dismissal, carrying a success flag, a message, the server
 * time string and a DataDismiss payload.
 */
package com.dornerio.tbapp.models.nps

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostNPSDismissData(
    @SerializedName("curTime") val curTime: String,
    @SerializedName("data") val data: DataDismiss,
    @SerializedName("message") val message: String,
    @SerializedName("success") val success: Boolean
)
