/*
 * Gets a course schedule from the repo's schedule repo and waits for it with blockingGet, so the
 * suspend call either returns the response directly or throws its error.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleResponse
import kotlinx.coroutines.CoroutineScope

internal class CourseSectionFetcher(
    private val repo: SelvoLiaDashboardRepo,
    private val courseId: String
) : suspend (CoroutineScope) -> SelvoLiaScheduleResponse {

    override suspend fun invoke(scope: CoroutineScope): SelvoLiaScheduleResponse {
        return repo.selvoLiaScheduleRepo.getSelvoLiaSchedule(
            courseId
        ).blockingGet()
    }
}
