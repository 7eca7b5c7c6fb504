/*
 * Mutable record of one question during an attempt: its position, time spent, status flags, type
 * flags, marked responses, marking scheme and display text.
 */
package com.dornerio.tbapp.models.tests.attempt

class QuestionDetails {
    var questionNumber: Int = 0
    var questionIndex: Int = 0
    var elapsedTime: Long = 0
    var isAttempted: Boolean = false
    var isBookmarked: Boolean = false
    var isMarkedForReview: Boolean = false
    var isMCQ: Boolean = false
    var isMAMCQ: Boolean = false
    var isNumerical: Boolean = false
    var isComp: Boolean = false
    var questionId: String = ""
    var questionData: MutableList<Any> = mutableListOf()
    var markedResponses: MutableList<String> = arrayListOf()
    /**
     * posMarks and negMarks stay null until set, so an unset mark is told apart from a zero mark.
     */
    var posMarks: Float? = null
    var negMarks: Float? = null
    var questionValue: String = ""
    var sectionNumber: Int = 0
    var sssNo: Int = 0
    var subjectLang: Boolean = false
    var questionLang: String = ""
    var formattedCurrentQuestion: String = ""
}
