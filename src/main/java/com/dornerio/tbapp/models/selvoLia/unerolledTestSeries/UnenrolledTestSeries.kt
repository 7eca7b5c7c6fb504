package com.dornerio.tbapp.models.selvoLia.unerolledTestSeries

import androidx.annotation.Keep

/** Response of api/v2/test-series/un-enrolled: the test series the student has not enrolled in. */
@Keep
data class UnenrolledTestSeries(
    val success: Boolean?,
    val message: String?,
    val data: List<TestSeriesProperties>?
)
