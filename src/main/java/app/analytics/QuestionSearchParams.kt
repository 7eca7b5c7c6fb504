/*
 * Search parameters; priority and target are private constructor properties, so only this class
 * can read them.
 */
package app.analytics

class QuestionSearchParams(
    var questionId: String = "",
    var type: String = "",
    var subject: String = "",
    private val priority: Int = 0,
    private val target: String = ""
)
