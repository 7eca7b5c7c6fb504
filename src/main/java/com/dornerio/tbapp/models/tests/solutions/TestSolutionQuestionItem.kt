/*
 * Holds the solution view state for one question. It carries the correctness flags, three timing
 * figures, nullable display values for the icon, text and graph colour, the saved content and
 * bookmark status, and the test, section and lesson it belongs to.
 */
package com.dornerio.tbapp.models.tests.solutions

import androidx.annotation.Keep
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.others.SpecificExam
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.SavedQuestionAllLangContent
import java.util.ArrayList

@Keep
data class TestSolutionQuestionItem  constructor(
    val quesId: String,
    val quesNo: String,
    val question: String,
    val metaData: String,
    val isCorrect: Boolean,
    val isPartiallyCorrect: Boolean,
    val isWrong: Boolean,
    var isSkipped: Boolean,
    var isOverTime: Boolean,
    var iconToShow: Int?,
    var textToShow: Int?,
    var topperTime: Double,
    var avgTime: Double,
    var yourTime: Double,
    var graphColorToShow: Int?,
    var isTipsAvailable: Boolean,
    var savedQuestionAllLangContent: SavedQuestionAllLangContent?,
    var isBookmarked: Boolean,
    var sectionName: String = "",
    var testName: String,
    var testId: String,
    var selectedLang: String,
    var parentId: String,
    var parentType: String,
    var lessonId: String,
    var isFromNonCourse: Boolean = false,
    var exams: ArrayList<SpecificExam>?,
    var testType: String = "",
    var isASM: Boolean,
    var isPersonalityQuestion: Boolean
)
