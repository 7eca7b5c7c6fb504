/*
 * Adapts a course-response lookup to a suspend function of a scope, sending the stored pass id
 * with the repo's enroll query; the scope goes unused.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.CourseResponse
import kotlinx.coroutines.CoroutineScope

internal class EntityDetailsCourseResponseFetch(
    private val repo: CourseVideoRepo,
    private val passId: String
) : suspend (CoroutineScope) -> CourseResponse {
    override suspend fun invoke(scope: CoroutineScope): CourseResponse {
        return repo.velviRaRepo.fetchCourseResponse(passId, repo.enrollQuery)
    }
}
