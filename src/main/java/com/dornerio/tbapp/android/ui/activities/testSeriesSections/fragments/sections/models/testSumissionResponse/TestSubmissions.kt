/*
 * Gson model for the data object of SubmittedTestsResponse, holding submitted tests and string
 * lists of resumable and registered tests.
 */
package com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.testSumissionResponse

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.testSumissionResponse.SubmittedTest
import com.google.gson.annotations.SerializedName

/**
 * The two string lists may be absent and are then null; only the tests key is renamed, to
 * submittedTests.
 */
@Keep
data class TestSubmissions(
    @SerializedName("resumableTests")
    val resumableTests: List<String>?,
    @SerializedName("tests")
    val submittedTests: List<SubmittedTest>,
    @SerializedName("registeredTests")
    val registeredTests: List<String>?
)
