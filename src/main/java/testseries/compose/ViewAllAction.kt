/*
 * When invoked, calls trackGoalCategoryClicked with category MockTestsViewAll, the goal title and
 * the holder's context, then sets the feedback option id to test_series.
 */
package testseries.compose

import app.syrilin.SyriLinSharedViewModel

internal class ViewAllAction(
    private val viewModel: SyriLinSharedViewModel,
    private val holder: TestSeriesViewHolder,
) : Function0<Unit> {

    override fun invoke() {
        viewModel.trackGoalCategoryClicked(
            goalTitle = viewModel.getGoalTitle(),
            category = "MockTestsViewAll",
            label = "View all",
            position = "15",
            context = holder.binding.root.context,
        )
        viewModel.setFeedbackOptionId("test_series")
    }
}
