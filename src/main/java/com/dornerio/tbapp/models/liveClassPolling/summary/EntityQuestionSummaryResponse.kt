/*
 * Envelope for the question-summary call, holding the success flag, message, server time as a
 * string, and payload.
 */
package com.dornerio.tbapp.models.liveClassPolling.summary

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers need null checks on success and data before reading
 * summaries.
 */
@Keep
data class EntityQuestionSummaryResponse(
		@SerializedName("curTime")
        val curTime: String?,
		@SerializedName("data")
        val data: EntityQuestionSummaryData?,
		@SerializedName("message")
        val message: String?,
		@SerializedName("success")
        val success: Boolean?
)
