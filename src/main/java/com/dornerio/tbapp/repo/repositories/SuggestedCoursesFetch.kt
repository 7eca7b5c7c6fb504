package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.UpcomingClassesResponse
import kotlinx.coroutines.CoroutineScope

class SuggestedCoursesFetch(
    private val repo: MiniCoursesTabRepo
) : suspend (CoroutineScope) -> UpcomingClassesResponse {
    override suspend fun invoke(scope: CoroutineScope): UpcomingClassesResponse {
        // Page "0" with size "4" asks for just the first four items; the values go as strings.
        return repo.getSkillRepo().getUpcomingClasses(
            page = "0",
            size = "4",
            categoryId = repo.getClassesQuery(),
            isTest = true,
            calendarView = "both",
            isOnDemandAvailable = true,
            isMyActivity = false,
        )
    }
}
