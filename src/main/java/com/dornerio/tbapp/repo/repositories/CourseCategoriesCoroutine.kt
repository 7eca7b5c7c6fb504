/*
 * Suspend function object that returns the course category from the select repository's
 * course-category repo, passing along whether that repository is in skill mode; the scope argument
 * is unused.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategory
import kotlinx.coroutines.CoroutineScope

internal class CourseCategoriesCoroutine(private val repo: TestBookSelectRepo) :
    suspend (CoroutineScope) -> CourseCategory {
    override suspend fun invoke(scope: CoroutineScope): CourseCategory {
        return repo.courseCategoryRepo().getCourseCategory(repo.isSkillMode())
    }
}
