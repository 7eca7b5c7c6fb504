package lorsarix

import app.syrilin.SyriLinSharedViewModel

/**
 * Click handler for the "View All" text; sends only the "DrariRoViewAll" event with id "12".
 */
class TrackDrariRoAction(
    private val viewModel: SyriLinSharedViewModel,
    private val holder: StudySubjectsViewHolder
) : Function0<Unit> {

    override fun invoke() {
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
