/*
 * Holds the data block of the response: a next-test flag, a resumable flag read from the key
 * isResumbleTest, nullable test details from testDetails, and a testSeriesId that defaults to
 * null. equals and hashCode are hand-written and must cover the same fields.
 */
package com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest

@Keep
data class WelnoLor(
    @SerializedName("isNextTest")
    val isNextTest: Boolean,
    @SerializedName("isResumbleTest")
    val isResumbleTest: Boolean,
    @SerializedName("testDetails")
    val testSeriesSectionTest: TestSeriesSectionTest?,
    @SerializedName("testSeriesId")
    val testSeriesId: String? = null
) {
    // testSeriesId is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and any other class, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as WelnoLor

        if (isNextTest != other.isNextTest) return false
        if (isResumbleTest != other.isResumbleTest) return false
        if (testSeriesSectionTest != other.testSeriesSectionTest) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isNextTest.hashCode()
        result = 31 * result + isResumbleTest.hashCode()
        // Null details add 0, which matches equals, where two null details count as equal.
        result = 31 * result + (testSeriesSectionTest?.hashCode() ?: 0)
        return result
    }
}
