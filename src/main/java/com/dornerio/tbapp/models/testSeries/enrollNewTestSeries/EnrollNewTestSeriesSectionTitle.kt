/*
 * Holds a section title that defaults to empty and can be reassigned later.
 */
package com.dornerio.tbapp.models.testSeries.enrollNewTestSeries

import androidx.annotation.Keep

@Keep
data class EnrollNewTestSeriesSectionTitle(
    var title: String = ""
)
