/*
 * Requests at most one "tests" item for the given target, restricted to the talneVik purchase
 * type, with the repo's projection.
 */
package app.dalbenex

import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.LivePanelResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Same target mapping as FetchCategoryAllTests, but requests a single talneVik test.
 */
internal class FetchCategoryTalneVik(
    private val liveTestRepo: LiveTestRepo,
    private val type: String
) : suspend (CoroutineScope) -> LivePanelResponse {

    override suspend fun invoke(scope: CoroutineScope): LivePanelResponse {
        // Unlike FetchTalneVikTests, the type here is fixed to "tests" instead of being read from
        // the repo, so both can differ for the same target.
        return liveTestRepo.liveTestService.getFilteredDalbeNex(
            type = "tests",
            idSGTarget = type,
            projection = liveTestRepo.getEmptyQuery(),
            skip = 0,
            limit = 1,
            purchaseType = "talneVik"
        )
    }
}
