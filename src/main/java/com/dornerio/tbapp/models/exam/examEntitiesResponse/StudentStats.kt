/*
 * Pairs AccessDetails with a count of attempted tests, replacing the generated equality with a
 * hand-written version.
 */
package com.dornerio.tbapp.models.exam.examEntitiesResponse

import androidx.annotation.Keep
import com.dornerio.tbapp.models.tests.AccessDetails

@Keep
data class StudentStats(
    val accessDetails: AccessDetails,
    val testsAttempted: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // javaClass is compared exactly, so only another StudentStats instance can be equal.
        if (javaClass != other?.javaClass) return false

        other as StudentStats

        if (accessDetails != other.accessDetails) return false
        return testsAttempted == other.testsAttempted
    }

    override fun hashCode(): Int {
        var result = accessDetails.hashCode()
        // If accessDetails hashes to 2 and testsAttempted is 5, the result is 67.
        result = 31 * result + testsAttempted
        return result
    }
}
