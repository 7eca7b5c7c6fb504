/*
 * Adapts the repository service's course-schedule call for one course into a suspending function
 * of a CoroutineScope, and returns the response unchanged.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the ongoing course schedule.
 */
internal class OngoingScheduleFetcher(
    private val repo: SelvoLiaSelectDashboardRepo,
    private val courseId: String
) : suspend (CoroutineScope) -> SelvoLiaScheduleResponse {
    override suspend fun invoke(scope: CoroutineScope): SelvoLiaScheduleResponse {
        // Every call sends an empty string as the second argument.
        return repo.service.getCourseSchedule(courseId, "")
    }
}
