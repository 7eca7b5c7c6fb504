/*
 * Carries one stage's name, number and how many full tests were attempted in it.
 */
package com.dornerio.tbapp.base_test_series.testSeriesAnalysis.models

import androidx.annotation.Keep

@Keep
data class AttemptMoreFullTestData(val stage: String, val fullTestsAttempted: Int, val stageNo: Int)
