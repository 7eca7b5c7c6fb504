/*
 * Fetches the unenrolled test series from the repository's service; it takes no id, and the scope
 * argument is unused.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.unerolledTestSeries.UnenrolledTestSeries
import kotlinx.coroutines.CoroutineScope

internal class UnenrolledTestSeriesFetch(
    private val repo: TestSeriesRepo,
) : suspend (CoroutineScope) -> UnenrolledTestSeries {

    override suspend fun invoke(scope: CoroutineScope): UnenrolledTestSeries {
        return repo.testSeriesService.getUnenrolledTestSeries()
    }
}
