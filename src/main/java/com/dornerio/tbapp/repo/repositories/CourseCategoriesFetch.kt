package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategory

/**
 * Takes no scope, unlike the other fetch classes here, so its function type has no parameters.
 */
class CourseCategoriesFetch(
    private val repo: MiniCoursesTabRepo
) : suspend () -> CourseCategory {
    override suspend fun invoke(): CourseCategory {
        // Always passes firstAPIFetch = true, with the query taken from the same repo.
        return repo.readLocalDataSource()
            .getCourseCategory(firstAPIFetch = true, superGroupQuery = repo.getSuperGroupQuery())
    }
}
