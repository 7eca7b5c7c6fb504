/*
 * Wraps a course unenroll request as a suspending function object; invoking it calls
 * repo.service.unenrollCourse for the stored course id, ignoring the scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.subjectFilter.UnenrollCourseResponse
import kotlinx.coroutines.CoroutineScope

class UnenrollFetcher(private val repo: CourseRepo, private val courseId: String): suspend (CoroutineScope) -> UnenrollCourseResponse {
    override suspend fun invoke(scope: CoroutineScope): UnenrollCourseResponse {
        return repo.service.unenrollCourse(
            courseId
        )
    }
}
