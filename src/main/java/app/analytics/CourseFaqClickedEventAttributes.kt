package app.analytics

/**
 * The values that CourseFaqClickedEvent sends.
 */
class CourseFaqClickedEventAttributes(
    var productId: String = "",
    var productName: String = "",
    var position: Int = 0,
    var productType: String = "",
    var screen: String = "",
    var target: String = ""
)
