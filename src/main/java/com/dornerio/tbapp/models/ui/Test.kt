/*
 * Pairs a test's details with its submission summary, both nullable and filled by Gson from the
 * "details" and "summary" keys.
 */
package com.dornerio.tbapp.models.ui

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.testSumissionResponse.SubmittedTest
import com.google.gson.annotations.SerializedName

@Keep
data class Test(
    @SerializedName("details")
    val details: TestSeriesSectionTest?,
    @SerializedName("summary")
    val summary: SubmittedTest?
) {
    /**
     * Two Tests are equal when both details and summary match by their own equals, and the
     * javaClass check returns false for null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Test

        if (details != other.details) return false
        if (summary != other.summary) return false

        return true
    }

    override fun hashCode(): Int {
        // Computes 31 times the details hash plus the summary hash, with null counted as 0, which
        // keeps it consistent with equals.
        var result = details?.hashCode() ?: 0
        result = 31 * result + (summary?.hashCode() ?: 0)
        return result
    }
}
