/*
 * Fetches the demo content for one course id through the teacher API. It is a suspend function of
 * CoroutineScope, and failures are not caught here, so they reach the caller.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.demo.CourseDemoResponse
import kotlinx.coroutines.CoroutineScope

internal class CourseDemoResponseCoroutine(
    private val repo: VelviRaRepo,
    private val courseId: String
) : suspend (CoroutineScope) -> CourseDemoResponse {

    override suspend fun invoke(scope: CoroutineScope): CourseDemoResponse {
        return repo.getTeacherApi().getCourseDemo(courseId)
    }
}
