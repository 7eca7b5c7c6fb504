package com.dornerio.tbapp.models.testSeriesSections.models.sections.models.previouslySubmittedResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Nullable, so callers must treat a missing submittedTests like an empty list.
 */
@Keep
data class PreviouslySubmittedTests(
    @c_2("submittedTests")
    val submittedTests: List<SubmittedTest>?
)
