/*
 * Top-level response for the question page: the McqPageData payload with curTime and a success
 * flag, shaped like PypPdfEntityDeeplinkResponse.
 */
package com.dornerio.tbapp.models.questionAnswersPage

data class McqPageResponse(
    val data: McqPageData,
    val curTime: String,
    val success: Boolean
)
