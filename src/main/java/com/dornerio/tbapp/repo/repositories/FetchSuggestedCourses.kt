/*
 * A suspend function object that loads upcoming courses from the courses repository using the
 * repo's upcoming filter and course kind.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.UpcomingClassesResponse
import kotlinx.coroutines.CoroutineScope

class FetchSuggestedCourses(private val repo: TestBookSelectRepo) :
    suspend (CoroutineScope) -> UpcomingClassesResponse? {
    /**
     * The two leading arguments are fixed strings, so each call sends the same request for a given
     * filter and course kind.
     */
    override suspend operator fun invoke(scope: CoroutineScope): UpcomingClassesResponse? =
        repo.coursesRepository.getCourses(
            "0",
            "4",
            repo.upcomingFilter,
            repo.isSkillCourse
        )
}
