/*
 * Requests enrollment in the test series with the given id through the repository's service and
 * returns that response; the CoroutineScope argument is not used.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testSeriesSections.models.TestSeriesEnrollResponse
import kotlinx.coroutines.CoroutineScope

internal class EnrollResponseFetch(
    private val repo: TestSeriesRepo,
    private val seriesId: String,
) : suspend (CoroutineScope) -> TestSeriesEnrollResponse {

    override suspend fun invoke(scope: CoroutineScope): TestSeriesEnrollResponse {
        return repo.testSeriesService.enrollTestSeries(seriesId)
    }
}
