package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.CourseResponse

/**
 * Deferred fetch of the pass's course response, run only when invoked, reusing the repo's shared
 * enroll query.
 */
internal class EntityDetailsCourseResponseFetch(
    private val repo: CourseVideoRepo,
    private val passId: String
) : suspend () -> CourseResponse {
    override suspend fun invoke(): CourseResponse {
        return repo.passRepo.fetchCourseResponse(passId, repo.enrollQuery)
    }
}
