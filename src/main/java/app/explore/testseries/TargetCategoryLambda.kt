package app.explore.testseries

import com.dornerio.tbapp.models.onboarding.models.TargetSuperGroup

/**
 * Suspend function object returning the test-series super group for one target group id.
 */
internal class TargetCategoryLambda(
    private val repo: ExploreStateTestSeriesRepo,
    private val targetGroupId: String
) : suspend () -> TargetSuperGroup {

    override suspend fun invoke(): TargetSuperGroup =
        repo.testSeriesService.getTargetTestSeries(targetGroupId)
}
