/*
 * Fetches one course by id from the repository's service; the call is the same as
 * CourseInfoCoroutine's, exposed under a separate type.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.CourseResponse
import kotlinx.coroutines.CoroutineScope

internal class SubjectCourseInfoCoroutine(private val repository: DateDetailsRepository, private val courseId: String) : suspend (CoroutineScope) -> CourseResponse {
    override suspend fun invoke(scope: CoroutineScope): CourseResponse{
        return repository.service.fetchCourse(courseId)
    }
}
