package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategory

class FetchCourseCategory(private val repo: TestBookSelectRepo) :
    suspend () -> CourseCategory? {
    /**
     * Category depends on both the course kind and repo.courseTag read at call time.
     */
    override suspend operator fun invoke(): CourseCategory? = repo.courseCategoryRepo.getCourseCategory(
        isSkillCourse = repo.isSkillCourse,
        courseTag = repo.courseTag
    )
}
