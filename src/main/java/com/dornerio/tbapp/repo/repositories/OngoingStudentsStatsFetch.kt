/*
 * Wraps one castPriceApi call as a suspend function value, so invoking it with any scope fetches
 * leaderboard data for the id fixed at construction.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.selectDashboard.SelectDashboardLeaderboardData
import kotlinx.coroutines.CoroutineScope

internal class OngoingStudentsStatsFetch(
    private val repo: SelvoLiaSelectDashboardRepo,
    private val id: String
) : suspend (CoroutineScope) -> SelectDashboardLeaderboardData {

    override suspend fun invoke(scope: CoroutineScope): SelectDashboardLeaderboardData {
        return repo.castPriceApi.getMyClassStats(id)
    }
}
