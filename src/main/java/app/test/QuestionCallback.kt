/*
 * Declares the events a question screen reports: submitted answers, question changes, errors and
 * completion.
 */
package app.test

interface QuestionCallback {
    fun onAnswerSubmitted(qid: String, sid: String, answer: String, correct: Boolean, answerMark: Int)
    fun onQuestionChanged( qid: String, sid: String, bookmark : Boolean, answer : String, qStatus:Int)
    fun onError(errMsg: String)
    fun onFinished()
}
