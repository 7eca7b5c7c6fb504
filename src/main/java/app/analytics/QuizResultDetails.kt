/*
 * Mutable quiz result; fields start at zero or empty.
 */
package app.analytics

class QuizResultDetails {
    var correctCount: Int = 0

    var totalCount: Int = 0

    /**
     * Assigned separately, not derived from correctCount or totalCount.
     */
    var score: Int = 0

    var options: Array<String> = emptyArray()

    var answers: Array<String> = emptyArray()

    var questionId: String = ""

    var quizId: String = ""

    var questionText: String = ""
}
