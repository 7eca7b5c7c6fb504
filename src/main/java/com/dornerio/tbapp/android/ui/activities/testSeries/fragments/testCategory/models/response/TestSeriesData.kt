package com.dornerio.tbapp.android.ui.activities.testSeries.fragments.testCategory.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps the list under the "testSeries" key; an empty list is allowed.
 */
@Keep
data class TestSeriesData (
    @c_2("testSeries")
    val testSeries: List<TestSeries>
)
