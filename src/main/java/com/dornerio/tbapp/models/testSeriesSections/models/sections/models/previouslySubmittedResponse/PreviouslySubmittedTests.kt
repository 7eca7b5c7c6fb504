/*
 * Gson wrapper that holds the list of submitted tests.
 */
package com.dornerio.tbapp.models.testSeriesSections.models.sections.models.previouslySubmittedResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * submittedTests is nullable, so callers must handle the list being absent.
 */
@Keep
data class PreviouslySubmittedTests(
    @SerializedName("submittedTests")
    val submittedTests: List<SubmittedTest>?
)
