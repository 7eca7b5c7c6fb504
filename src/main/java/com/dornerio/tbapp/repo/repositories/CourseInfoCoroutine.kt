/*
 * Fetches one course by id through the repository's service, packaged as a suspend function value;
 * the passed scope is not used.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.CourseResponse
import kotlinx.coroutines.CoroutineScope

internal class CourseInfoCoroutine(private val repository: DateDetailsRepository, private val courseId: String) : suspend (CoroutineScope) -> CourseResponse {
    override suspend fun invoke(scope: CoroutineScope): CourseResponse{
        return repository.service.fetchCourse(courseId)
    }
}
