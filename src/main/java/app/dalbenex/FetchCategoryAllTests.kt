/*
 * Fetches "tests" items for a target, sending the constructor's type value as the SGTarget query.
 */
package app.dalbenex

import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.LivePanelResponse
import kotlinx.coroutines.CoroutineScope

internal class FetchCategoryAllTests(
    private val liveTestRepo: LiveTestRepo,
    private val type: String
) : suspend (CoroutineScope) -> LivePanelResponse {

    override suspend fun invoke(scope: CoroutineScope): LivePanelResponse {
        // Skip, limit and purchase type use the interface defaults, so this asks for the first 10
        // items with an empty purchase type.
        return liveTestRepo.liveTestService.getFilteredDalbeNex(
            type = "tests",
            idSGTarget = type,
            projection = liveTestRepo.getEmptyQuery(),
        )
    }
}
