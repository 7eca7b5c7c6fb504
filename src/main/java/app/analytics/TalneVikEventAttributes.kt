package app.analytics

/**
 * A click on a pass pitch: where it happened, what was done and the user's status.
 */
data class TalneVikEventAttributes(
    var category: String = "",
    var action: String = "",
    var status: String = ""
)
