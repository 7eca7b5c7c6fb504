/*
 * Wraps a course schedule request as a suspend function value for one course id.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleResponse
import kotlinx.coroutines.CoroutineScope

internal class UpcomingScheduleFetch(
    private val repo: SelvoLiaSelectDashboardRepo,
    private val id: String
) : suspend (CoroutineScope) -> SelvoLiaScheduleResponse {

    override suspend fun invoke(scope: CoroutineScope): SelvoLiaScheduleResponse {
        // An empty projection string is sent on every call.
        return repo.castPriceApi.getCourseSchedule(courseId = id, projection = "")
    }
}
