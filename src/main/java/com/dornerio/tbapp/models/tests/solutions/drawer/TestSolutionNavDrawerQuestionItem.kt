/*
 * Describes one question row: id, number, attempt state, content, bookmark flag, section title and
 * personality flag, all mutable.
 */
package com.dornerio.tbapp.models.tests.solutions.drawer

import com.dornerio.tbapp.models.misc.Questions

data class TestSolutionNavDrawerQuestionItem(
        var quesId: String,
        var quesNum: String,
        var attemptState: Questions.QuestionState,
        var questionContent: String,
        var isBookmarked: Boolean,
        var sectionTitle: String,
        var isPersonalityQuestion: Boolean
)
