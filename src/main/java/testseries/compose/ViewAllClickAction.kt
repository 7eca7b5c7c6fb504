/*
 * Runs when View All in the header is tapped. It calls trackGoalCategoryClicked with category
 * MockTestsViewAll, then sets the feedback option id to test_series.
 */
package testseries.compose

import app.syrilin.SyriLinSharedViewModel

internal class ViewAllClickAction(val viewModel: SyriLinSharedViewModel, val holder: TestSeriesViewHolder) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.trackGoalCategoryClicked(
            goalTitle = viewModel.getGoalTitle(),
            category = "MockTestsViewAll",
            label = "View all",
            position = "15",
            context = holder.binding.root.context
        )
        viewModel.setFeedbackOptionId("test_series")
    }
}
