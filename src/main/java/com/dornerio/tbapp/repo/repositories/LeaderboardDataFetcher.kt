/*
 * Adapts the repository service's leaderboard call into a suspending function of a CoroutineScope,
 * and always asks for the same fixed slice for one course.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.selectDashboard.classLeaderboard.ClassLeaderboard
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches leaderboard data.
 */
internal class LeaderboardDataFetcher(
    private val repo: SelvoLiaSelectDashboardRepo,
    private val courseId: String
) : suspend (CoroutineScope) -> ClassLeaderboard {
    override suspend fun invoke(scope: CoroutineScope): ClassLeaderboard {
        // Every call sends "all", then 0 and 9, as the last three arguments.
        return repo.service.getLeaderboardData(
            courseId,
            "all",
            0,
            9
        )
    }
}
