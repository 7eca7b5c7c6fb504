/*
 * Response envelope for related questions, carrying the payload, a success flag and a curTime
 * string.
 */
package com.dornerio.tbapp.models.questionAnswersPage

data class MoreRelatedMcqResponse(
    val data: MoreRelatedMcqData,
    val curTime: String,
    val success: Boolean
)
