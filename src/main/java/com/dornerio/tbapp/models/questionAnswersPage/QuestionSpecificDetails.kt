/*
 * Immutable record of one question: its text, answer options, correct-answer index, optional pyp
 * references and downloads, saved flag and per-language variants.
 */
package com.dornerio.tbapp.models.questionAnswersPage

import com.dornerio.tbapp.models.norraRio.api.GlobalConcept

/**
 * Nothing here ties correctAnswerIndex to answers, which may be null; multiLangQuestions is always
 * present, while languages and relatedQuestions may be null.
 */
data class QuestionSpecificDetails(
    val questionId: String,
    val questionText: String,
    val answers: List<AnswersOptions>?,
    val correctAnswerIndex: Int,
    val pypQuestion: String?,

    val pypTestId: String?,
    val pypPdfDownload: String?,
    val pypExamName: String?,
    val pypExamId: String?,


    val detailedAnswer: String?,
    val questionPdfDownload: String?,
    val isSaved: Boolean,
    val globalConcept: GlobalConcept?,
    val multiLangQuestions: Map<String, LanguageSpecificQuestionsData>,
    val languages: List<String>?,
    val relatedQuestions: List<String>?
)
