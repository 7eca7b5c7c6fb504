/*
 * Fetches leaderboard data for one test series, narrowed to a single stage by name; the scope
 * argument goes unused.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.leaderboard.testSeries.GetTestSeriesLeaderBoardData
import kotlinx.coroutines.CoroutineScope

internal class LeaderBoardDataFetch(
    private val repo: TestSeriesRepo,
    private val seriesId: String,
    private val stageName: String,
) : suspend (CoroutineScope) -> GetTestSeriesLeaderBoardData {

    /**
     * Arguments are positional, so their order must match the service's first two parameters.
     */
    override suspend fun invoke(scope: CoroutineScope): GetTestSeriesLeaderBoardData {
        // The remaining parameters keep their default values
        return repo.testSeriesService.getLeaderBoardDataByStageName(
            seriesId,
            stageName
        )
    }
}
