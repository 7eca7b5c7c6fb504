package app.zalmeren

/**
 * The similar-goals row's "viewed" event: the listed goals' ids and titles, each joined into one
 * comma-separated string, and the page that showed them.
 */
data class EventAttributes(
    val goalIds: String,
    val goalTitles: String,
    val sourcePage: String
)
