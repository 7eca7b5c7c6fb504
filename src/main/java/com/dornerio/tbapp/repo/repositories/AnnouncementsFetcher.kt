/*
 * Loads the announcements for one course as a suspend function of a coroutine scope, querying the
 * dashboard repo's service with the course id and the "classes" collection.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.announcements.GetAnnouncementsResponse
import kotlinx.coroutines.CoroutineScope

internal class AnnouncementsFetcher(
    private val repo: SelvoLiaDashboardRepo,
    private val courseId: String
) : suspend (CoroutineScope) -> GetAnnouncementsResponse {

    override suspend fun invoke(scope: CoroutineScope): GetAnnouncementsResponse {
        return repo.service.getGenAnnouncements(docId = courseId, collection = "classes")
    }
}
