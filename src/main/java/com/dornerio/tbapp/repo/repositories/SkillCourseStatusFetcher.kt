/*
 * Fetches a course schedule tied to one purchase by sending the non-null buy instance id as the
 * purchase instance id to the repo's service, with an empty projection.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleResponse
import kotlinx.coroutines.CoroutineScope

internal class SkillCourseStatusFetcher(
    private val repo: SelvoLiaDashboardRepo,
    private val courseId: String,
    private val buyInstanceId: String
) : suspend (CoroutineScope) -> SelvoLiaScheduleResponse {

    override suspend fun invoke(scope: CoroutineScope): SelvoLiaScheduleResponse {
        return repo.service.getCourseSchedule(
            courseId = courseId,
            projection = "",
            purchaseInstanceId = buyInstanceId
        )
    }
}
