/*
 * Gson reply model carrying only the curTime and success JSON keys, kept from shrinking by @Keep.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TestSeriesSelectedExamStageResponse(
    @SerializedName("curTime")
    val curTime: String,
    @SerializedName("success")
    val success: Boolean
)
