package app.explore.testseries

import com.dornerio.tbapp.models.testSeries.popularTests.TestSeriesListResponse

/**
 * Suspend function object listing a category's test series; every call sends the repo's shared
 * testSeriesQuery.
 */
internal class TestSeriesListLambda(
    private val repo: ExploreStateTestSeriesRepo,
    private val targetGroupId: String,
    private val categoryId: String
) : suspend () -> TestSeriesListResponse {

    override suspend fun invoke(): TestSeriesListResponse =
        repo.testSeriesService.getTestSeriesList(targetGroupId, categoryId, repo.testSeriesQuery)
}
