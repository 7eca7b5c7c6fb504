/*
 * Gson reply model in which the JSON key data fills testSeries, alongside curTime and success;
 * @Keep guards it against shrinking.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TestSeriesResponse(
    @SerializedName("curTime")
    val curTime: String,
    @SerializedName("data")
    val testSeries: TestSeries,
    @SerializedName("success")
    val success: Boolean
)
