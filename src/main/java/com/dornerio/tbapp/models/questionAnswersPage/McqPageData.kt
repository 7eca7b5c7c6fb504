/*
 * Wraps the non-null list of McqQuestions that McqPageResponse carries as its data.
 */
package com.dornerio.tbapp.models.questionAnswersPage

data class McqPageData(
    val questions: List<McqQuestions>
)
