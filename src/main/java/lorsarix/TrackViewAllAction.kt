package lorsarix

import app.syrilin.SyriLinSharedViewModel

/**
 * Click handler for the row's "View all" link, sending two tracking events before setting the
 * feedback option.
 */
class TrackViewAllAction(
    private val viewModel: SyriLinSharedViewModel,
    private val holder: StudySubjectsViewHolder
) : Function0<Unit> {

    override fun invoke() {
        // Both events are fired on one click, first "AllCourses" with id "7", then
        // "DrariRoViewAll" with id "12".
        viewModel.trackGoalCategoryClicked(
            viewModel.getGoalTitle(),
            "AllCourses",
            "View all",
            "7",
            holder.binding.root.context
        )
        viewModel.trackGoalCategoryClicked(
            viewModel.getGoalTitle(),
            "DrariRoViewAll",
            "View all",
            "12",
            holder.binding.root.context
        )
        viewModel.setFeedbackOptionId("study_groups")
    }
}
