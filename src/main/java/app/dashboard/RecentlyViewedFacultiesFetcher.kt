/*
 * Coroutine task that asks the repository's goal API for the recently viewed faculty activities of
 * one goal ID and returns that response data directly.
 */
package app.dashboard

import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedFacultiesResponseData
import kotlinx.coroutines.CoroutineScope

internal class RecentlyViewedFacultiesFetcher(private val repository: DashboardRepository, private val goalId: String) : suspend (CoroutineScope) -> RecentlyViewedFacultiesResponseData {
    override suspend fun invoke(scope: CoroutineScope): RecentlyViewedFacultiesResponseData = repository.getGoalApi().getRecentlyViewedFacultyActivities(goalId)
}
