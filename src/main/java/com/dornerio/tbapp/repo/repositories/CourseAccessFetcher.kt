/*
 * Fetches course access for the request's course id, packaged as a suspend function that callers
 * invoke with a coroutine scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import com.dornerio.tbapp.models.course.search.CourseSearchRequest
import kotlinx.coroutines.CoroutineScope

class CourseAccessFetcher(
    private val repo: CourseSearchRepo,
    private val request: CourseSearchRequest
) : suspend (CoroutineScope) -> CourseAccessResponse {

    override suspend fun invoke(scope: CoroutineScope): CourseAccessResponse {
        // The scope is unused, and blockingGet holds the current thread until the Rx source emits
        // its result.
        return repo.moduleMapper.getCourseAccess(request.courseId).blockingGet()
    }
}
