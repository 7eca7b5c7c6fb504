package app.analytics.params

/**
 * A current-affairs interaction as one analytics event: what happened (action, also the event's
 * name), on which item (label) and in which section (category).
 */
data class NewsEventData(
    val action: String,
    val label: String,
    val category: String
)
