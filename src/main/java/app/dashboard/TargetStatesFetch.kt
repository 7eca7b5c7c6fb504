/*
 * Exposes the repository's state supergroup lookup as a suspend function, so it can run wherever a
 * fetch step that takes a scope is expected.
 */
package app.dashboard

import com.dornerio.tbapp.models.onboarding.StateSupergroup
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import kotlinx.coroutines.CoroutineScope

class TargetStatesFetch(
    private val repo: ExploreTestSeriesRepo
) : suspend (CoroutineScope) -> BaseResponse<StateSupergroup> {
    override suspend fun invoke(scope: CoroutineScope): BaseResponse<StateSupergroup> = repo.getStateSupergroup()
}
