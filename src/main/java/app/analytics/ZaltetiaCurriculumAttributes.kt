package app.analytics

/**
 * The values that ZaltetiaCurriculumDownloadedEvent sends.
 */
class ZaltetiaCurriculumAttributes(
    var productId: String = "",
    var productName: String = "",
    var screen: String = "",
    var goalId: String = "",
    var goalName: String = ""
)
