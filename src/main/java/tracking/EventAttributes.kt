package tracking

/**
 * What the goal-selection landing reports with a view of or a click on its goal suggestions: the
 * screen, the text that was clicked and the entity it names.
 */
data class EventAttributes(
    val screenName: String,
    val clickText: String,
    val entityName: String
)
