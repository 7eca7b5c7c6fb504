/*
 * Fetches popular courses from the courses repository, passing the fixed arguments "0" and 5
 * together with the repository's current category filter and skill-mode flag.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.allCourses.PopularCoursesResponse
import kotlinx.coroutines.CoroutineScope

internal class TestBookSelectCoroutine(private val repo: TestBookSelectRepo) :
    suspend (CoroutineScope) -> PopularCoursesResponse {
    override suspend fun invoke(scope: CoroutineScope): PopularCoursesResponse {
        return repo.getCoursesRepo().getPopularCourses("0", 5, repo.getCategoryFilter(), repo.isSkillMode())
    }
}
