/*
 * Fetches the course category, reading the repository's login state and category filter again on
 * every invocation.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategory

class CourseCategoryFetch(private val repo: TestBookSelectRepo) : suspend () -> CourseCategory? {
    override suspend fun invoke(): CourseCategory? {
        return repo.courseCategoryRepo().getCourseCategory(repo.isLoggedIn(), repo.getCourseCategoryFilter())
    }
}
