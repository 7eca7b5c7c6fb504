package app.analytics

/**
 * The values that LessonAutoStartCancelledEvent sends.
 */
class LessonAutoStartCancelledAttributes(
    var entityId: String = "",
    var productId: String = "",
    var screen: String = "",
    var productName: String = "",
    var target: String = "",
    var entityName: String = "",
    var clickText: String = "",
    var productType: String = "",
    var type: String = ""
)
