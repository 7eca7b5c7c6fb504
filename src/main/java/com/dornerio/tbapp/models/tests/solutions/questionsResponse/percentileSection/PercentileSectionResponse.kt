/*
 * Top-level Gson envelope whose "data" object holds the sectional results.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse.percentileSection

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PercentileSectionResponse(
    @SerializedName("data")
    val data: PercentileSectionResponseData
)
