package app.analytics

/**
 * The values that ZaltetiaTeacherPageVisitedEvent sends.
 */
class ZaltetiaTeacherPageAttributes(
    var productId: String = "",
    var productName: String = "",
    var screen: String = "",
    var isPaid: Boolean = false,
    var previousScreen: String = "",
    var teacherName: String = ""
)
