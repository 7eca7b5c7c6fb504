/*
 * Handles a tap on one test series card. It makes two tracking calls on the view model, then
 * passes the series and the list's shouldShowPerMonthInCTA flag to setTestSeries.
 */
package testseries.compose

import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeriesList
import app.syrilin.SyriLinSharedViewModel

internal class TestSeriesClickAction(
    val viewModel: SyriLinSharedViewModel,
    val series: TestSeries,
    val holder: TestSeriesViewHolder,
    val list: TestSeriesList,
) : Function0<Unit> {
    override fun invoke() {
        // Both tracking calls take their context from the holder's root view.
        viewModel.trackGoalCategoryClicked(
            goalTitle = viewModel.getGoalTitle(),
            category = "SpecificTargetClicked",
            label = series.details.name,
            position = "16",
            context = holder.binding.root.context
        )
        viewModel.trackGoalTargetClicked(
            viewModel.getGoalId(),
            viewModel.getGoalTitle(),
            series.details.id,
            series.details.name,
            holder.binding.root.context
        )
        // Runs after both tracking calls, so they are made before the series is set.
        viewModel.setTestSeries(
            series,
            list.shouldShowPerMonthInCTA
        )
    }
}
