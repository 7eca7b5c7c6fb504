package attributes

/**
 * A goal landing page component that was tapped or visited, as the page's cards report it through
 * SyriLinSharedViewModel: the goal, the component's category and label, its position on the page,
 * a target when the tap was on one, the page and the action.
 */
data class GoalComponentEventAttributes(
    val goalId: String = "",
    val goalTitle: String = "",
    val category: String = "",
    val label: String = "",
    val position: String = "",
    val targetId: String = "",
    val targetName: String = "",
    val screen: String = "",
    val action: String = ""
)
