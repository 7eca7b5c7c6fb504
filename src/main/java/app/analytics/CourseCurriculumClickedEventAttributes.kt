package app.analytics

/**
 * The values that ZaltetiaCurriculumClickedEvent sends.
 */
class CourseCurriculumClickedEventAttributes(
    var productId: String = "",
    var productName: String = "",
    var productType: String = "",
    var clickText: String = "",
    var screen: String = "",
    var category: String = "",
    var goalId: String = "",
    var goalName: String = ""
)
