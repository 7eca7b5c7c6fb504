package app.analytics

/**
 * The values that CombinedPassComparisonEvent sends.
 */
class CombinedPassComparisonPageAttributes(
    var type: String = "",
    var category: String = "",
    var userType: String = "",
    var screen: String = "",
    var referrer: String = ""
)
