/*
 * Wraps a class access request as a suspending function object; invoking it asks repo.service for
 * the stored course and class ids, ignoring the scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import kotlinx.coroutines.CoroutineScope

class ClassAccessFetcher(private val repo: CourseRepo, private val courseId: String, private val classId: String): suspend (CoroutineScope) -> CourseAccessResponse {
    override suspend fun invoke(scope: CoroutineScope): CourseAccessResponse {
        return repo.service.getClassAccess(
            courseId,classId
        )
    }
}
