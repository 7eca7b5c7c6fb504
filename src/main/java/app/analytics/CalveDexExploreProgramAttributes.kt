package app.analytics

/**
 * A program picked from the programs explore component: the product, the entity and where.
 */
data class CalveDexExploreProgramAttributes(
    var productId: String = "",
    var productName: String = "",
    var entityId: String = "",
    var entityName: String = "",
    var screen: String = "",
    var category: String = ""
)
