package app.analytics

/**
 * The values that QuestionSolutionVisitedEvent sends.
 */
class QuestionSolutionVisitedAttributes(
    var entityName: String = "",
    var testId: String = "",
    var isFree: String = "",
    var isLive: String = "",
    var target: String = "",
    var language: String = "",
    var category: String = "",
    var screen: String = "",
    var watchTime: Long = 0L,
    var duration: Long = 0L,
    var questionId: String = "",
    var subject: String = "",
    var attemptState: String = "",
    var type: String = ""
)
