/*
 * Wraps one QuestionAnswersPageData with the server's curTime string and a success flag.
 */
package com.dornerio.tbapp.models.questionAnswersPage

data class QuestionAnswersPageResponse(
    val data: QuestionAnswersPageData,
    val curTime: String,
    val success: Boolean
)
