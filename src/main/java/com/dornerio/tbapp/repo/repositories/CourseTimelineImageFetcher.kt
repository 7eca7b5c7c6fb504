/*
 * Adapts the schedule helper's timeline-image course lookup into a suspending function of a
 * CoroutineScope, with courseId and forceRefresh fixed when the fetcher is built.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.CourseResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the timeline image for a course.
 */
internal class CourseTimelineImageFetcher(
    private val repo: SelvoLiaSelectDashboardRepo,
    private val courseId: String,
    private val forceRefresh: Boolean
) : suspend (CoroutineScope) -> CourseResponse {
    override suspend fun invoke(scope: CoroutineScope): CourseResponse {
        // forceRefresh is passed through untouched, so one instance asks the same way on every
        // call.
        return repo.classScheduleHelper.getCourseDataForTimelineImage(courseId, forceRefresh)
    }
}
