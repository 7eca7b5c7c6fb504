package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategoriesContent

class AllProgramsFetch(private val repo: TestBookSelectRepo) : suspend () -> CourseCategoriesContent? {

    override suspend fun invoke(): CourseCategoriesContent? = kotlin.run{
        // The all-programs request of the skill page: no course type, offset 0L, skill courses.
        repo.studentApi.getAllPrograms(null,
                isSkillCourse = true,
                skip = 0L)
    }
}
