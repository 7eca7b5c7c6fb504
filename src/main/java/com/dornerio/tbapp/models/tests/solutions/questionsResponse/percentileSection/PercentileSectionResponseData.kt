/*
 * Gson payload holding the sectionalResult list of Section entries, which is null when the key is
 * missing.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse.percentileSection

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PercentileSectionResponseData(
    @SerializedName("sectionalResult")
    val sectionalResult: List<Section>?
)
