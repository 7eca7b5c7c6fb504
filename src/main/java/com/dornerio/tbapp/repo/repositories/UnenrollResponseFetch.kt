/*
 * Requests that the test series with the given id be unenrolled through the repository's service,
 * and returns the service's response unchanged.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testSeriesSections.models.UnenrollTestSeriesResponse
import kotlinx.coroutines.CoroutineScope

internal class UnenrollResponseFetch(
    private val repo: TestSeriesRepo,
    private val seriesId: String,
) : suspend (CoroutineScope) -> UnenrollTestSeriesResponse {

    override suspend fun invoke(scope: CoroutineScope): UnenrollTestSeriesResponse {
        return repo.testSeriesService.unenrollTestSeries(seriesId)
    }
}
