/*
 * Fetches schedule progress through the repository's result cache, keyed by course and by the
 * current user id, as a suspending function of a CoroutineScope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.misc.SelvoLiaScheduleProgressResponse
import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs

/**
 * Fetches progress for ongoing schedule.
 */
internal class OngoingScheduleProgressFetcher(
    private val repo: SelvoLiaSelectDashboardRepo,
    private val courseId: String
) : suspend (CoroutineScope) -> SelvoLiaScheduleProgressResponse {
    override suspend fun invoke(scope: CoroutineScope): SelvoLiaScheduleProgressResponse {
        // The user id is read on each call, not at construction, so it matches AppPrefs when the
        // fetch runs.
        val userId = AppPrefs.getUserId()
        return repo.resultCache.fetchScheduleResponse(courseId, userId)
    }
}
