/*
 * Carries one stage's results: full tests attempted, all-India rank out of total students, average
 * percentile, and average, maximum and max-marks scores.
 */
package com.dornerio.tbapp.base_test_series.testSeriesAnalysis.models

import androidx.annotation.Keep

@Keep
data class TestSeriesStageSummaryData(
    val stage: String,
    val fullTestsAttempted: Int,
    val allIndiaRank: Int,
    val totalStudents: Int,
    val averagePercentile: Float,
    val fullTestsMaxMarks: Float,
    val stageNo: Int,
    val averageScore: Float,
    val maxScore:Float
)
