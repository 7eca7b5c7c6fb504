/*
 * Mutable data class describing one question by number, ids, attempt state, name and selected
 * language.
 */
package com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses

import com.dornerio.tbapp.models.misc.Questions

data class ChapterQuestionItem(
    var questionNum: String,
    var questionId: String,
    var tId: String,
    var attemptStatus: Questions.QuestionState,
    var tName: String,
    var selectedLang: String
)
