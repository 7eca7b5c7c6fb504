package com.dornerio.tbapp.models.testSeriesSections.models.sections.models.previouslySubmittedResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The list sits under the JSON key "data"; success and message describe the request outcome.
 */
@Keep
data class PreviouslySubmittedTestsResponse(
    @c_2("curTime")
    val curTime: String,
    @c_2("data")
    val previouslySubmittedTests: PreviouslySubmittedTests,
    @c_2("message")
    val message: String,
    @c_2("success")
    val success: Boolean
)
