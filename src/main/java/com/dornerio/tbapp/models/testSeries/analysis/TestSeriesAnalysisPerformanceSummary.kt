/*
 * Wraps a nullable card list; null is distinct from an empty list.
 */
package com.dornerio.tbapp.models.testSeries.analysis

data class TestSeriesAnalysisPerformanceSummary(
    var listOfTestSeriesAnalysisCards: List<TestSeriesAnalysisCardData>?
)
