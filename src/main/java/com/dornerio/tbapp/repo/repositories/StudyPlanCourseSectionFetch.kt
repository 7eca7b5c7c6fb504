/*
 * Turns one course's schedule request into a suspending function that takes a coroutine scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleResponse
import kotlinx.coroutines.CoroutineScope

internal class StudyPlanCourseSectionFetch(
    private val repo: SelvoLiaScheduleRepo,
    private val courseId: String
) : suspend (CoroutineScope) -> SelvoLiaScheduleResponse {
    /**
     * blockingGet holds the calling thread until the schedule arrives, rather than suspending.
     */
    override suspend operator fun invoke(scope: CoroutineScope): SelvoLiaScheduleResponse =
        repo.getSelvoLiaSchedule(courseId).blockingGet()
}
