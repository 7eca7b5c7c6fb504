package com.dornerio.tbapp.models.viewType

import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries

/**
 * Data class for attempted test-series module
 */

data class AttemptedTestSeriesViewType(val testSeries: TestSeries) {

    // Equality requires the exact same class, not a subclass
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using "is" keeps equality symmetric: a subclass instance
        // never equals this class.
        if (javaClass != other?.javaClass) return false

        other as AttemptedTestSeriesViewType

        if (testSeries != other.testSeries) return false

        return true
    }

    /**
     * Hashes only testSeries, matching equals, so equal items give equal hashes.
     */
    override fun hashCode(): Int {
        return testSeries.hashCode()
    }
}
