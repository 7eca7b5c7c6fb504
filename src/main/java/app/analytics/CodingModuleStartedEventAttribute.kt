/*
 * Five required strings in a data class, so instances compare and copy by value.
 */
package app.analytics

data class CodingModuleStartedEventAttribute(
    val entityId: String,
    val productId: String,
    val screen: String,
    val productName: String,
    val entityName: String
)
