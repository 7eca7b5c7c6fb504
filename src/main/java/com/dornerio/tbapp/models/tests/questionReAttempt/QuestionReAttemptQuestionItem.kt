/*
 * Carries one question for re-attempt: its id and number, its attempt and speed states from
 * Questions, the question and answer models, section name, saved multilingual content, and the
 * calculator and personality flags.
 */
package com.dornerio.tbapp.models.tests.questionReAttempt

import com.dornerio.tbapp.models.misc.Questions
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers.Answer
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions.Question
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.SavedQuestionAllLangContent

/**
 * A plain class rather than a data class, so equality is by identity; speedStatus,
 * correctStudentCount and savedQuestionAllLangContent may be null.
 */
class QuestionReAttemptQuestionItem(
    var questionId: String,
    var questionNum: String,
    var attemptStatus: Questions.QuestionState,
    var question: Question,
    var response: Answer,
    var speedStatus: Questions.TimeState?,
    var showCalculator: Boolean,
    var sectionName: String,
    var correctStudentCount: String?,
    var savedQuestionAllLangContent: SavedQuestionAllLangContent?,
    var isPersonalityQuestion: Boolean
)
