package com.dornerio.tbapp.models.selvoLia.unerolledTestSeries

import androidx.annotation.Keep

/** One unenrolled test series, as listed by TestSeriesAdapter (compared by value). */
@Keep
data class TestSeriesProperties(
    val id: String?,
    val name: String?
)
