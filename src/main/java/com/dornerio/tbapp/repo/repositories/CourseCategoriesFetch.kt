/*
 * Reads course categories from the repository's local data source, filtered by its super-group
 * query, as a suspend function whose scope argument goes unused.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategory
import kotlinx.coroutines.CoroutineScope

class CourseCategoriesFetch(
    private val repo: MiniCoursesTabRepo
) : suspend (CoroutineScope) -> CourseCategory {
    override suspend fun invoke(scope: CoroutineScope): CourseCategory {
        return repo.localDataSource
            .getCourseCategory(true, repo.getSuperGroupQuery())
    }
}
