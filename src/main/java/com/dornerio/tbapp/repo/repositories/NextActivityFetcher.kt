/*
 * Asks the dashboard repo's service for the current activity of one course and returns that
 * response as the result of the suspend function.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.currentActivity.CurrentActivityData
import kotlinx.coroutines.CoroutineScope

internal class NextActivityFetcher(
    private val repo: SelvoLiaDashboardRepo,
    private val courseId: String
) : suspend (CoroutineScope) -> CurrentActivityData {

    override suspend fun invoke(scope: CoroutineScope): CurrentActivityData {
        return repo.service.getCurrentActivity(courseId)
    }
}
