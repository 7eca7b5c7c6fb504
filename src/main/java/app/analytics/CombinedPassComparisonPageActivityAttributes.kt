/*
 * Immutable attribute set of five strings, none defaulted, so callers must supply each one.
 */
package app.analytics

data class CombinedPassComparisonPageActivityAttributes(
    val type: String,
    val category: String,
    val screen: String,
    val userType: String,
    val referrer: String
)
