package analytics.masterclass

/**
 * What the "masterclass_explore_activity" event reports: the entity and product looked at, the
 * group tag, the screen and category, and the goal (with whether it is a super goal).
 */
data class MasterclassExploreActivityEventAttributes(
    val entityID: String? = null,
    val entityName: String? = null,
    val productID: String? = null,
    val productName: String? = null,
    val groupTagID: String = "",
    val groupTagName: String = "",
    val screen: String = "",
    val category: String = "",
    val goalId: String? = null,
    val goalName: String? = null,
    val isSuper: Boolean? = null
)
