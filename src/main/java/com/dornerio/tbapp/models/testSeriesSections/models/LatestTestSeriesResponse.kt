/*
 * Serves as the top-level reply envelope: Gson fills the time, data payload, message and success
 * flag, and any of them may be null.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LatestTestSeriesResponse(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val latestTestSeriesData: LatestTestSeriesData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
