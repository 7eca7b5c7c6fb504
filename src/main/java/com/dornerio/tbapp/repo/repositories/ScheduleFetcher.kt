/*
 * Fetches a course schedule straight from the dashboard repo's service with empty strings for
 * projection and purchase instance id, unlike the skill course status fetcher, which passes a
 * purchase instance id.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleResponse
import kotlinx.coroutines.CoroutineScope

internal class ScheduleFetcher(
    private val repo: SelvoLiaDashboardRepo,
    private val courseId: String
) : suspend (CoroutineScope) -> SelvoLiaScheduleResponse {

    override suspend fun invoke(scope: CoroutineScope): SelvoLiaScheduleResponse {
        return repo.service.getCourseSchedule(courseId = courseId, projection = "", purchaseInstanceId = "")
    }
}
