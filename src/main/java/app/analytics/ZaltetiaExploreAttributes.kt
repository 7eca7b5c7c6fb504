package app.analytics

/**
 * The values that ZaltetiaExploreActivityEvent sends.
 */
class ZaltetiaExploreAttributes(
    var category: String = "",
    var screen: String = "",
    var clickText: String = "",
    var type: String = "",
    var position: String = ""
)
