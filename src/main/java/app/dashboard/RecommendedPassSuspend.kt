package app.dashboard

import com.dornerio.tbapp.models.events.EventGsonTBPasses

import kotlinx.coroutines.CoroutineScope

/**
 * Adapts the passes repository into a suspend function value; the scope argument is never used, so callers
 * get the passes fetch result directly.
 */
internal class RecommendedPassSuspend(private val examViewModel: PassesRepo) : suspend (CoroutineScope) -> EventGsonTBPasses {
    override suspend operator fun invoke(scope: CoroutineScope): EventGsonTBPasses = with(examViewModel) {
        val tbPassQuery = getTbPassesQuery()
        val fetchData = fetchPasses(true, true, tbPassQuery)
        return@with fetchData
    }
}
