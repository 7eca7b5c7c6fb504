package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTest

internal class ScholarshipTestFetch(
    private val repo: TestBookSelectRepo,
) : suspend () -> ScholarshipTest? {
    override suspend fun invoke(): ScholarshipTest? {
        // The skill value here is "skill", not the "skillCourse" used for referral cards.
        val courseType = if (repo.isSuperGroupUser()) {
            "skill"
        } else {
            "select"
        }

        // When no scholarship service is available the fetch returns null instead of failing.
        val retrofit = repo.getScholarshipService() ?: return null

        return retrofit.getScholarshipTest(
            courseType = courseType,
        )
    }
}
