/*
 * Wraps an announcements request as a suspend function value bound to one document id.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.announcements.GetAnnouncementsResponse
import kotlinx.coroutines.CoroutineScope

internal class UpcomingAnnouncementsFetch(
    private val repo: SelvoLiaSelectDashboardRepo,
    private val id: String
) : suspend (CoroutineScope) -> GetAnnouncementsResponse {

    override suspend fun invoke(scope: CoroutineScope): GetAnnouncementsResponse {
        // The collection is fixed to "classes", so the id is always looked up as a class document.
        return repo.castPriceApi.getAnnouncements(docId = id, collection = "classes")
    }
}
