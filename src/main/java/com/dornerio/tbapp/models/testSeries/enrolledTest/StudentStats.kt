/*
 * Holds a nullable count of tests attempted; callers must handle null.
 */
package com.dornerio.tbapp.models.testSeries.enrolledTest

import androidx.annotation.Keep

@Keep
data class StudentStats(
    val testsAttempted: Int?
)
