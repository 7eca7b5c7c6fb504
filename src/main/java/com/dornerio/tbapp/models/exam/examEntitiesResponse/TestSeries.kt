/*
 * Pairs test series Details with optional StudentStats, defaulting to null, and defines equality
 * and hashing over both fields by hand.
 */
package com.dornerio.tbapp.models.exam.examEntitiesResponse

import androidx.annotation.Keep
import com.dornerio.tbapp.models.tests.Details

@Keep
data class TestSeries(
    val details: Details,
    val studentStats: StudentStats? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TestSeries

        if (details != other.details) return false
        // Two nulls compare equal here, so series without stats can match.
        if (studentStats != other.studentStats) return false

        return true
    }

    override fun hashCode(): Int {
        var result = details.hashCode()
        // A null studentStats adds 0, so details hashing to 1 gives 31.
        result = 31 * result + (studentStats?.hashCode() ?: 0)
        return result
    }
}
