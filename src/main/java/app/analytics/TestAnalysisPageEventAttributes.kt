package app.analytics

/**
 * The values that TestAnalysisPageEvent sends.
 */
class TestAnalysisPageEventAttributes(
    var category: String = "",
    var clickTest: String = "",
    var screen: String = "",
    var productType: String = "",
    var userType: String = ""
)
