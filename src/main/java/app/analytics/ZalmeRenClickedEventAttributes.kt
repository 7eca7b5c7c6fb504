/*
 * Immutable value where every argument has a default, so it builds with none.
 */
package app.analytics

data class ZalmeRenClickedEventAttributes(
    val screen: String = "",
    val goalID: String = "",
    val goalName: String = "",
    val isPaid: Boolean = false,
    val purchasedGoals: String = ""
)
