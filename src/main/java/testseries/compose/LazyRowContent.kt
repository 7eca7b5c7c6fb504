/*
 * Fills a lazy row with one card per test series, and all item slots share one
 * LazyRowItemsContent.
 */
package testseries.compose

import androidx.compose.foundation.lazy.LazyListScope
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeriesList
import app.syrilin.SyriLinSharedViewModel

internal class LazyRowContent(
    val testSeriesList: TestSeriesList,
    val viewModel: SyriLinSharedViewModel,
    val holder: TestSeriesViewHolder,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val testSeries = testSeriesList.testSeries
        val itemsContent = LazyRowItemsContent(
            items = testSeries,
            viewModel = viewModel,
            holder = holder,
            list = testSeriesList
        )
        // A null key makes each position the item key. contentType maps every index, say 0 to 2
        // for three series, to null, so all items share one content type.
        p1.items(
            count = testSeries.size,
            key = null,
            contentType = LazyItemKeyMapper(NullKeyProvider, testSeries),
            itemContent = { index -> itemsContent(this, index) },
        )
    }
}
