/*
 * Suspending loader that returns the live panel by delegating straight to the repository's explore
 * repo, with no parameters of its own.
 */
package app.dashboard

import com.dornerio.tbapp.models.livePanel.model.LivePanelResponse
import kotlinx.coroutines.CoroutineScope

internal class LivePanelLoader(
    private val repo: ExploreTestSeriesRepo,
) : suspend (CoroutineScope) -> LivePanelResponse {
    override suspend operator fun invoke(scope: CoroutineScope): LivePanelResponse {
        return repo.exploreRepo.fetchLivePanel()
    }
}
