/*
 * Reaches event passes through the explore repository's enrolled repository, wrapped as a suspend
 * fetch function.
 */
package app.dashboard

import com.dornerio.tbapp.models.events.EventGsonTBPasses
import kotlinx.coroutines.CoroutineScope

class TbPassesFetch(
    private val repo: ExploreTestSeriesRepo
) : suspend (CoroutineScope) -> EventGsonTBPasses {
    override suspend fun invoke(scope: CoroutineScope): EventGsonTBPasses = repo.enrolledRepo.getEventPasses()
}
