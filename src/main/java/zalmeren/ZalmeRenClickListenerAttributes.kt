package zalmeren

/**
 * What a goal card click or view reports to its listener: the goal, where it was shown and the
 * source screen.
 */
data class ZalmeRenClickListenerAttributes(
    val goalId: String = "",
    val goalTitle: String = "",
    val goalName: String = "",
    val screen: String = "",
    val source: String = ""
)
