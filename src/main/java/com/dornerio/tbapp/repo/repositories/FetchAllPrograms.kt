/*
 * A suspend function object that loads all programs from the repo's student API for the repo's
 * current course kind.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategoriesContent

class FetchAllPrograms(private val repo: TestBookSelectRepo) :
    suspend () -> CourseCategoriesContent? {
    /**
     * repo.isSkillCourse is read on each call, so a later change takes effect.
     */
    override suspend operator fun invoke(): CourseCategoriesContent? {
        // Enrolled entries are requested too (not excluded).
        return repo.studentApi.getAllPrograms(
            null,
            repo.isSkillCourse,
            0L,
            excludeEnrolled = false
        )
    }
}
