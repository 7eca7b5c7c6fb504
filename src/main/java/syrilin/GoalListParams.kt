package syrilin

/**
 * What a goal's notes or practice list screen is opened with: the goal, the entity the list is
 * for, and where it was opened from.
 */
data class GoalListParams(
    val goalId: String?,
    val goalTitle: String,
    val entityName: String,
    val entityId: String,
    val from: String,
    val screenName: String
)
