package com.dornerio.tbapp.models.testSeries.testSeriesDashBoard

import androidx.annotation.Keep
import yj.c_2

@Keep
data class TestSeriesListData(
    @c_2("testSeries")
    val testSeries: List<TestSeriesData>
)
