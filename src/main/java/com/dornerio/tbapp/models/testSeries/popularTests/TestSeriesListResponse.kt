/*
 * Top-level Gson envelope for a test series list response: a success flag, a message and the
 * server time as a string, with the list nested under data.
 */
package com.dornerio.tbapp.models.testSeries.popularTests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TestSeriesListResponse(
        @SerializedName("curTime")
    val curTime: String?,
        @SerializedName("data")
    val data: TestSeriesList?,
        @SerializedName("message")
    val message: String?,
        @SerializedName("success")
    val success: Boolean?
)
