package app.analytics

/**
 * The values that CategoryPageVisitedEvent sends.
 */
class CategoryPageVisitedAttributes(
    var superGroup: String = "",
    var superGroupID: String = ""
)
