/*
 * Builds the study-plan view type for a course through the repo's schedule repo, passing the
 * optional buy instance id as the subject id and always requesting class progress.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItemViewType
import kotlinx.coroutines.CoroutineScope

internal class ScheduleItemViewTypeFetcher(
    private val repo: SelvoLiaDashboardRepo,
    private val courseId: String,
    private val buyInstanceId: String?
) : suspend (CoroutineScope) -> SelvoLiaScheduleItemViewType {

    override suspend fun invoke(scope: CoroutineScope): SelvoLiaScheduleItemViewType {
        return repo.selvoLiaScheduleRepo.getSelvoLiaStudyPlan(
            courseId = courseId,
            subjectId = buyInstanceId,
            hasClassProgress = true
        )
    }
}
