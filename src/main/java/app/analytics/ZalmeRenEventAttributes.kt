/*
 * Immutable event value holding screen, paid flag, purchased goals, and goal ID and name.
 */
package app.analytics

data class ZalmeRenEventAttributes(
        val screen: String = "",
        val isPaid: Boolean = false,
        val purchasedGoals: String = "",
        val goalID: String = "",
        val goalName: String = ""
)
