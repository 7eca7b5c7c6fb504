/*
 * A heading title with optional info text, which defaults to null.
 */
package com.dornerio.tbapp.models.testSeries.analysis

data class TestSeriesAnalysisHeadingData(
    var title: String,
    var info: String? = null
)
