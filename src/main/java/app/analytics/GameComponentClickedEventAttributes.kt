package app.analytics

/**
 * Data class to track engagement with gamified UI components.
 */
data class GameComponentClickedEventAttributes(
    val goalID: String,
    val campaignID: String,
    val campaignType: String,
    val screen: String,
    val category: String,
    val rewardWon: Boolean,
    val userType: String
)
