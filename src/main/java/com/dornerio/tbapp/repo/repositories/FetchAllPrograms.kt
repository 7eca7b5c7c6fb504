package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategoriesContent

class FetchAllPrograms(private val repo: TestBookSelectRepo) :
    suspend () -> CourseCategoriesContent? {
    override suspend operator fun invoke(): CourseCategoriesContent? {
        // Returns null when repo.studentApi is null; courses and enrolled entries are both
        // requested, in repo.courseLanguage.
        return repo.studentApi?.getAllPrograms(
            null,
            repo.isSkillCourse,
            0L,
            includeCourses = true,
            includeEnrolled = true,
            language = repo.courseLanguage
        )
    }
}
