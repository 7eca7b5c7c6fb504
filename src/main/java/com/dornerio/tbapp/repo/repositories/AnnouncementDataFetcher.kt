/*
 * Adapts the repository service's announcements call for one course into a suspending function of
 * a CoroutineScope, and returns the response unchanged.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.announcements.GetAnnouncementsResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches announcement data.
 */
internal class AnnouncementDataFetcher(
    private val repo: SelvoLiaSelectDashboardRepo,
    private val courseId: String
) : suspend (CoroutineScope) -> GetAnnouncementsResponse {
    override suspend fun invoke(scope: CoroutineScope): GetAnnouncementsResponse {
        // Every request sends the fixed "classes" argument together with courseId.
        return repo.service.getAnnouncements(courseId, "classes")
    }
}
