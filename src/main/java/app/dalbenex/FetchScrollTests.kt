/*
 * Loads another page of live-panel items for the repo's currently selected category, starting at a
 * caller-given offset.
 */
package app.dalbenex

import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.LivePanelResponse
import kotlinx.coroutines.CoroutineScope

internal class FetchScrollTests(
    private val liveTestRepo: LiveTestRepo,
    private val skip: Long
) : suspend (CoroutineScope) -> LivePanelResponse {

    override suspend fun invoke(scope: CoroutineScope): LivePanelResponse {
        // No limit is passed, so the page size is the interface default of 10. For example, skip
        // 20 requests items 21 to 30.
        return liveTestRepo.liveTestService.getFilteredDalbeNex(
            type = liveTestRepo.type,
            idSGTarget = liveTestRepo.selectedCategoryId,
            projection = liveTestRepo.getEmptyQuery(),
            skip = skip,
            purchaseType = liveTestRepo.purchaseInfo
        )
    }
}
