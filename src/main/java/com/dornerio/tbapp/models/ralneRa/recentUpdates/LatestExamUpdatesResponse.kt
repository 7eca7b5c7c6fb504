/*
 * Wraps the latest exam updates reply: a time string, a message, a success flag and the payload.
 * Each SerializedName names its JSON key explicitly, so the key stays fixed regardless of the
 * Kotlin property name.
 */
package com.dornerio.tbapp.models.ralneRa.recentUpdates

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LatestExamUpdatesResponse(
    @SerializedName("curTime")
    val curTime: String,
    @SerializedName("data")
    val data: LatestExamsUpdateData,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
