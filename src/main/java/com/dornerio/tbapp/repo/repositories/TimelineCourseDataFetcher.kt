/*
 * Requests course details from the repo's select service with timeline fetching switched off and
 * an empty timeline module id, passing the constructor's skill checklist flag through unchanged.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.CourseResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches course details without the timeline.
 */
internal class TimelineCourseDataFetcher(
    private val repo: SelvoLiaDashboardRepo,
    private val courseId: String,
    private val skillChecklistData: Boolean
) : suspend (CoroutineScope) -> CourseResponse {

    override suspend fun invoke(scope: CoroutineScope): CourseResponse {
        return repo.tbSelectService.getCourseDetails(
            courseId,
            shouldFetchTimeline = false,
            timelineModuleId = "",
            skillChecklistData = skillChecklistData
        )
    }
}
