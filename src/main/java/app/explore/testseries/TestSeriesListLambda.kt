package app.explore.testseries

import kotlinx.coroutines.CoroutineScope
import com.dornerio.tbapp.models.testSeries.popularTests.TestSeriesListResponse

/**
 * Suspend function object listing a category's test series; every call sends the repo's shared
 * getDefaultQueryJson projection.
 */
internal class TestSeriesListLambda(
    private val repo: ExploreStateTestSeriesRepo,
    private val targetGroupId: String,
    private val categoryId: String
) : suspend (CoroutineScope) -> TestSeriesListResponse {

    override suspend fun invoke(scope: CoroutineScope): TestSeriesListResponse =
        repo.testSeriesService.getTestSeriesList(targetGroupId, categoryId, repo.getDefaultQueryJson())
}
