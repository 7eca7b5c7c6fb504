/*
 * Gson model pairing one submitted test's details with its summary, both typed with model classes
 * from sibling packages.
 */
package com.dornerio.tbapp.models.testSeriesSections.models.sections.models.previouslySubmittedResponse

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.google.gson.annotations.SerializedName

/**
 * The summary's type shares this class's simple name, so it is written fully qualified; the JSON
 * key details maps to testSeriesSectionTest.
 */
@Keep
data class SubmittedTest(
    @SerializedName("details")
    val testSeriesSectionTest: TestSeriesSectionTest,
    @SerializedName("summary")
    val summary: com.dornerio.tbapp.models.testSeriesSections.models.sections.models.testSumissionResponse.SubmittedTest
)
