/*
 * Groups an optional target id with an optional list of per-question details.
 */
package com.dornerio.tbapp.models.questionAnswersPage

data class QAUIModel(
    val targetId:String?,
    val questionData:List<QuestionSpecificDetails>?
)
