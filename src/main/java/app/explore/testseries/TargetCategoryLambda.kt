/*
 * Suspend function object that ignores its scope and fetches the TargetSuperGroup for one target
 * group id from the repo's test-series service.
 */
package app.explore.testseries

import kotlinx.coroutines.CoroutineScope
import com.dornerio.tbapp.models.onboarding.models.TargetSuperGroup

internal class TargetCategoryLambda(
    private val repo: ExploreStateTestSeriesRepo,
    private val targetGroupId: String
) : suspend (CoroutineScope) -> TargetSuperGroup {

    override suspend fun invoke(scope: CoroutineScope): TargetSuperGroup =
        repo.testSeriesService.getTargetTestSeries(targetGroupId)
}
