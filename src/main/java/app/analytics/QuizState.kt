/*
 * Mutable quiz state made of a started flag that begins false and six string fields that begin
 * empty.
 */
package app.analytics

class QuizState {
    var quizStarted : Boolean = false
    var quizId : String = ""
    var quizTitle: String = ""
    var quizType: String = ""
    var quizStatus: String = ""
    var quizSubject : String = ""
    var quizLanguage : String = ""
}
