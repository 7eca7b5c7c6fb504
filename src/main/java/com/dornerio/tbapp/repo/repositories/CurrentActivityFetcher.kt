/*
 * Adapts the repository service's current-activity call for one course into a suspending function
 * of a CoroutineScope. The scope argument is never read, and the response comes back unchanged.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.currentActivity.CurrentActivityData
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches current activity data.
 */
internal class CurrentActivityFetcher(
    private val repo: SelvoLiaSelectDashboardRepo,
    private val courseId: String
) : suspend (CoroutineScope) -> CurrentActivityData {
    override suspend fun invoke(scope: CoroutineScope): CurrentActivityData {
        return repo.service.getCurrentActivity(courseId)
    }
}
