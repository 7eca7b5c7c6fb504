/*
 * Immutable data class of five required strings; equality, hashing and copy use all five.
 */
package app.analytics

data class CodingModuleClickedEventAttribute(
    val entityId: String,
    val productId: String,
    val screen: String,
    val productName: String,
    val entityName: String
)
