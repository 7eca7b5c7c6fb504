/*
 * Mutable record of a question and its answer, with six string fields that start empty.
 */
package app.analytics

class QuestionResponse2 {
    var questionId: String = ""
    var questionText: String = ""
    var answerText: String = ""
    var answerOption: String = ""
    var questionType: String = ""
    var questionStatus: String = ""
}
