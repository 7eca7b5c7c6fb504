/*
 * Groups the data for one re-attempt session: the question items, a list of per-section filter
 * maps, exam id, creation time, languages and a flag for the section button.
 */
package com.dornerio.tbapp.models.tests.questionReAttempt

import java.util.ArrayList
import java.util.HashMap

data class QuestionReAttemptData(
    var questionsList: List<QuestionReAttemptQuestionItem>,
    var sectionsFilterList: List<HashMap<String, Boolean>>,
    var specificExamId: String?,
    var createdOn: String?,
    var languages: ArrayList<String>?,
    var shouldShowSectionButton: Boolean
)
