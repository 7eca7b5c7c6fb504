/*
 * Fetches the scholarship test, which may be null, with the serving course type picked from the
 * user's super-group membership.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTest

internal class ScholarshipTestFetch(
    private val repo: TestBookSelectRepo,
) : suspend () -> ScholarshipTest? {
    override suspend fun invoke(): ScholarshipTest? {
        // For example, a super-group user gets skill, everyone else select.
        val courseType = if (repo.isSuperGroupUser()) {
            "skill"
        } else {
            "select"
        }

        // The student API serves the scholarship test, as FetchScholarshipTest asks it.
        val retrofit = repo.studentApi

        return retrofit.getScholarshipTest(
            servesFrom = courseType,
        )
    }
}
