/*
 * Wraps the nullable list of test series found under the JSON key latestTestSeries.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LatestTestSeriesData(
    @SerializedName("latestTestSeries")
    val latestTestSeriesList: List<LatestTestSeries>?
)
