/*
 * Loads one test series by id, passing the repository's details projection with it; this is the
 * same request TestSeriesResponseFetch makes.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testSeriesSections.models.TestSeriesResponse
import kotlinx.coroutines.CoroutineScope

internal class TestSeriesAnalysisFetch(
    private val repo: TestSeriesRepo,
    private val seriesId: String,
) : suspend (CoroutineScope) -> TestSeriesResponse {

    override suspend fun invoke(scope: CoroutineScope): TestSeriesResponse {
        return repo.testSeriesService.getTestSeries(seriesId, repo.getDetailsProjection())
    }
}
