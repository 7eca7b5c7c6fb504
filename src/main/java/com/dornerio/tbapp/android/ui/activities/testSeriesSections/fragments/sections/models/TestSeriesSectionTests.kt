/*
 * Holds the tests of a test-series section, which Gson reads from the "tests" array into a mutable
 * ArrayList of TestSeriesSectionTest.
 */
package com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest

@Keep
data class TestSeriesSectionTests(
        @SerializedName("tests")
        val tests: ArrayList<TestSeriesSectionTest>
)
