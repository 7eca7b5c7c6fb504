package app.analytics

/**
 * The values that LessonCompleteActionEvent sends.
 */
class CompletionActionData(
    var entityId: String = "",
    var productId: String = "",
    var screen: String = "",
    var productName: String = "",
    var target: String = "",
    var entityName: String = "",
    var clickText: String = "",
    var productType: String = "",
    var action: String = ""
)
