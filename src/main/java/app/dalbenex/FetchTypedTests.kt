/*
 * Fetches the first page of items of a caller-given type and purchase type for the repo's
 * currently selected category.
 */
package app.dalbenex

import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.LivePanelResponse
import kotlinx.coroutines.CoroutineScope

internal class FetchTypedTests(
    private val liveTestRepo: LiveTestRepo,
    private val type: String,
    private val purchaseType: String
) : suspend (CoroutineScope) -> LivePanelResponse {

    override suspend fun invoke(scope: CoroutineScope): LivePanelResponse {
        // The limit is left at the interface default, so 10 items are requested starting from the
        // first one.
        return liveTestRepo.liveTestService.getFilteredDalbeNex(
            type = type,
            idSGTarget = liveTestRepo.selectedCategoryId,
            projection = liveTestRepo.getEmptyQuery(),
            skip = 0,
            purchaseType = purchaseType
        )
    }
}
