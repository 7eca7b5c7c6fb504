/*
 * Requests suggested skill courses from the repository's upcoming-classes API rather than its
 * local data source, as a suspend function of a coroutine scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.UpcomingClassesResponse
import kotlinx.coroutines.CoroutineScope

class SuggestedCoursesFetch(
    private val repo: MiniCoursesTabRepo
) : suspend (CoroutineScope) -> UpcomingClassesResponse {
    /**
     * The scope is ignored, and offset 0 means only the first page is ever requested.
     */
    override suspend fun invoke(scope: CoroutineScope): UpcomingClassesResponse {
        // The first four skill classes, with the suggested-classes projection.
        return repo.upcomingClassesApi.getUpcomingClasses(
            offset = 0L,
            limit = 4,
            projection = repo.getSuggestedCoursesQuery(),
            isSkillCourse = true,
        )
    }
}
