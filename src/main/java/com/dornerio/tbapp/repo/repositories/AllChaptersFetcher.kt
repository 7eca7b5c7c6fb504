/*
 * Adapts the repository's study-plan lookup for one course into a suspending function of a
 * CoroutineScope, and returns the helper's result unchanged.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItemViewType
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches all chapters of the course.
 */
internal class AllChaptersFetcher(
    private val repo: SelvoLiaSelectDashboardRepo,
    private val courseId: String
) : suspend (CoroutineScope) -> SelvoLiaScheduleItemViewType {
    /**
     * The scope parameter is never read, and any exception from the helper passes straight to the
     * caller.
     */
    override suspend fun invoke(scope: CoroutineScope): SelvoLiaScheduleItemViewType {
        return repo.classStateHelper.getSelvoLiaStudyPlan(courseId, null, true)
    }
}
