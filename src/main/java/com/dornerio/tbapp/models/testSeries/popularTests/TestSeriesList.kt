/*
 * Holds the test series list, which Gson reads from either the popularTestSeries or the testSeries
 * key.
 */
package com.dornerio.tbapp.models.testSeries.popularTests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TestSeriesList(
    @SerializedName(value = "popularTestSeries", alternate = ["testSeries"])
    val popularTestSeries: MutableList<PopularTestSeries>?
)
