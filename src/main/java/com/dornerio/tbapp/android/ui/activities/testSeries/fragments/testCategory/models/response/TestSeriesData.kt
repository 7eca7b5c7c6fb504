/*
 * Wraps the testSeries JSON array as a list of TestSeries, so an empty array yields an empty list.
 */
package com.dornerio.tbapp.android.ui.activities.testSeries.fragments.testCategory.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TestSeriesData (
    @SerializedName("testSeries")
    val testSeries: List<TestSeries>
)
