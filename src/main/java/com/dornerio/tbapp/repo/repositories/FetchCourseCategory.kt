package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategory

class FetchCourseCategory(private val repo: TestBookSelectRepo) :
    suspend () -> CourseCategory? {
    /**
     * Category depends on the course kind; the request carries the repo's category projection.
     */
    override suspend operator fun invoke(): CourseCategory? = repo.courseCategoryRepo().getCourseCategory(
        repo.isSkillCourse,
        repo.getCourseCategoryFilter()
    )
}
