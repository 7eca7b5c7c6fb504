/*
 * Immutable value whose screen defaults to "ZalteTia" while other fields start empty.
 */
package app.analytics

data class ZalteTiaPageVisitedEventAttributes(
    val productID: String = "",
    val productName: String = "",
    val screen: String = "ZalteTia",
    val productType: String = ""
)
