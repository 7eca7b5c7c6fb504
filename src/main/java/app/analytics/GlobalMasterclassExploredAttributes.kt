package app.analytics

/**
 * The values that GlobalMasterclassExploredEvent sends.
 */
class GlobalMasterclassExploredAttributes(
    var category: String = "",
    var clickText: String = ""
)
