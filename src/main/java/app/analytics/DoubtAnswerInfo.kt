/*
 * Mutable record whose constructor properties all have defaults, so a no-argument instance holds
 * empty strings and zero score and rank.
 */
package app.analytics

class DoubtAnswerInfo(
    var doubtId: String = "",
    var type: String = "",
    var subject: String = "",
    var score: Int = 0,
    var rank: Int = 0,
    var answerCount: String = "",
    var testId: String = "",
    var testName: String = "",
    var source: String = ""
)
