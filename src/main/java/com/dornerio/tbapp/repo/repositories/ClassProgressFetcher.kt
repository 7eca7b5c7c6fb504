/*
 * Fetches the stored user's schedule progress for one class through the repo's class progress
 * repo, sending the constructor's product id as the class id.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.misc.SelvoLiaScheduleProgressResponse
import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs

internal class ClassProgressFetcher(
    private val repo: SelvoLiaDashboardRepo,
    private val productId: String
) : suspend (CoroutineScope) -> SelvoLiaScheduleProgressResponse {

    override suspend fun invoke(scope: CoroutineScope): SelvoLiaScheduleProgressResponse {
        // This is read on every invoke rather than at construction, so each call uses the user id
        // stored at that moment.
        val userId = AppPrefs.getUserId()
        return repo.classProgressRepo.fetchScheduleResponse(
            classId = productId,
            studentId = userId
        )
    }
}
