/*
 * Draws one fixed-size clickable card per test series index. The inside of the card comes from
 * TestSeriesItemContent and its click from TestSeriesClickAction.
 */
package testseries.compose

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeriesList
import app.syrilin.SyriLinSharedViewModel

class LazyRowItemsContent(
    val items: List<TestSeries>,
    val viewModel: SyriLinSharedViewModel,
    val holder: TestSeriesViewHolder,
    val list: TestSeriesList,
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Int) {
        // The index comes from LazyRowContent's count of the same list, so it stays within items.
        val series = items[p2]

        // Runs on every composition of the item, before the card reads the series.
        series.details.setCustomProperties()
        // A new click action is built on each composition and captures this series, the holder and
        // the list.
        Card(
            modifier = Modifier.size(176.dp, 152.dp),
            elevation = 4.dp,
            shape = RoundedCornerShape(12.dp),
            onClick = TestSeriesClickAction(viewModel, series, holder, list),
            content = { TestSeriesItemContent(series)() },
        )

    }
}
