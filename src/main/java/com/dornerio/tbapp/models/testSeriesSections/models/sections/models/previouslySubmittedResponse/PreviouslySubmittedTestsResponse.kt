/*
 * Gson envelope for the previously-submitted-tests reply: a success flag, a message, a server time
 * string and the payload.
 */
package com.dornerio.tbapp.models.testSeriesSections.models.sections.models.previouslySubmittedResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key data maps to previouslySubmittedTests, and curTime stays an unparsed string.
 */
@Keep
data class PreviouslySubmittedTestsResponse(
    @SerializedName("curTime")
    val curTime: String,
    @SerializedName("data")
    val previouslySubmittedTests: PreviouslySubmittedTests,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
