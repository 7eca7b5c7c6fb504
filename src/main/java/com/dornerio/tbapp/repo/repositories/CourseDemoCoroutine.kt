/*
 * Fetches the course sections for one class id through the repository's resource helper, as a
 * suspend function object that does not use its scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.demo.CourseDemoResponse
import kotlinx.coroutines.CoroutineScope

internal class CourseDemoCoroutine(private val repository: DateDetailsRepository, private val classId: String) : suspend (CoroutineScope) -> CourseDemoResponse {
    override suspend fun invoke(scope: CoroutineScope): CourseDemoResponse{
        return repository.resourceHelper.getCourseSections(classId)

    }
}
