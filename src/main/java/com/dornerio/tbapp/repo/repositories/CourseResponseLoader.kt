/*
 * Loads the full details of one course by id through the repo's API service, packaged as a suspend
 * function object.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.CourseResponse
import kotlinx.coroutines.CoroutineScope

class CourseResponseLoader(
    val repo : StudyPlanSelectRepo,
    val courseId : String
) : suspend (CoroutineScope) -> CourseResponse {
    override suspend fun invoke(scope: CoroutineScope) : CourseResponse {
        // The projection is read from the repo each time invoke runs, not when the loader is
        // built.
        val projection = repo.getClassResponseProjection()
        return repo.apiService.getCourseDetails(
            courseId,
            projection
        )
    }

}
