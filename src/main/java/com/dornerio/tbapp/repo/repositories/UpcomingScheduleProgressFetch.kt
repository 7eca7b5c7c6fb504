/*
 * Wraps a schedule progress lookup as a suspend function value for one id and the current user.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.misc.SelvoLiaScheduleProgressResponse
import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs

internal class UpcomingScheduleProgressFetch(
    private val repo: SelvoLiaSelectDashboardRepo,
    private val id: String
) : suspend (CoroutineScope) -> SelvoLiaScheduleProgressResponse {

    override suspend fun invoke(scope: CoroutineScope): SelvoLiaScheduleProgressResponse {
        // Delegates to classProgressRepo rather than an API, and reads the user id from AppPrefs
        // on each invocation.
        return repo.classProgressRepo.fetchScheduleResponse(id, AppPrefs.getUserId())
    }
}
