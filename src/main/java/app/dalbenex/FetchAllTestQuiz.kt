/*
 * Requests the first page of live-panel items for a caller-given target, with a caller-chosen page
 * size and the type and projection taken from the repo.
 */
package app.dalbenex

import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.LivePanelResponse
import kotlinx.coroutines.CoroutineScope

internal class FetchAllTestQuiz(
    private val liveTestRepo: LiveTestRepo,
    private val sgTarget: String,
    private val limit: Long,
    private val buyStatus: Boolean
) : suspend (CoroutineScope) -> LivePanelResponse {

    override suspend fun invoke(scope: CoroutineScope): LivePanelResponse {
        // The purchase type is the repo's purchaseInfo when buyStatus is true, and an empty string
        // when it is false.
        return liveTestRepo.liveTestService.getFilteredDalbeNex(
            type = liveTestRepo.type,
            idSGTarget = sgTarget,
            projection = liveTestRepo.getEmptyQuery(),
            skip = 0,
            limit = limit,
            purchaseType = if (buyStatus) liveTestRepo.purchaseInfo else ""
        )
    }
}
