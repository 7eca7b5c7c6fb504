/*
 * Both lateinit fields must be set before any read, or access throws.
 */
package com.dornerio.tbapp.models.testSeries.analysis

import com.dornerio.tbapp.models.testSeriesSections.models.TestSeriesResponse

class TestSeriesAnalysisData {
    lateinit var testSeriesData: TestSeriesResponse
    lateinit var testSeriesAnalysisItemList: List<Any>
}
