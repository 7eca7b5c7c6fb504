/*
 * Asks the live-panel endpoint for the talneVik item of a caller-given target, with type and
 * projection taken from the repo.
 */
package app.dalbenex

import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.LivePanelResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches a single talneVik test for the target, starting from the first item.
 */
internal class FetchTalneVikTests(
    private val liveTestRepo: LiveTestRepo,
    private val sgTarget: String
) : suspend (CoroutineScope) -> LivePanelResponse {

    override suspend fun invoke(scope: CoroutineScope): LivePanelResponse {
        // Skip 0 and limit 1 request only the first match. The target comes from the caller,
        // whereas the scroll and typed fetches read the repo's selected category.
        return liveTestRepo.liveTestService.getFilteredDalbeNex(
            type = liveTestRepo.type,
            idSGTarget = sgTarget,
            projection = liveTestRepo.getEmptyQuery(),
            skip = 0,
            limit = 1,
            purchaseType = "talneVik"
        )
    }
}
