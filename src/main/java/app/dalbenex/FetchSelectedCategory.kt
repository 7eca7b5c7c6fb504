/*
 * Fetches filter data from the live-panel filter endpoint, using the projection that the repo's
 * buildFilterQuery returns.
 */
package app.dalbenex

import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.FilterDataResponse
import kotlinx.coroutines.CoroutineScope

internal class FetchSelectedCategory(
    private val liveTestRepo: LiveTestRepo
) : suspend (CoroutineScope) -> FilterDataResponse {

    override suspend fun invoke(scope: CoroutineScope): FilterDataResponse {
        // The query is rebuilt on every invocation, so the repo's state at call time decides it.
        return liveTestRepo.liveTestService.fetchFilterData(liveTestRepo.buildFilterQuery())
    }
}
