/*
 * Wraps the test series dashboard reply: a success flag, a message and the server time around the
 * list of series.
 */
package com.dornerio.tbapp.models.testSeries.testSeriesDashBoard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so Kotlin non-null types here are not checked while parsing.
 */
@Keep
data class TestSeriesDashBoardResponse(
    @SerializedName("curTime")
    val curTime: String,
    @SerializedName("data")
    val data: TestSeriesListData,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
