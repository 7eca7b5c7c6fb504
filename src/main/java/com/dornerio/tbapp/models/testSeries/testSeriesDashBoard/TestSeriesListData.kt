package com.dornerio.tbapp.models.testSeries.testSeriesDashBoard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TestSeriesListData(
    @c_2("testSeries")
    val testSeries: List<TestSeriesData>
)
