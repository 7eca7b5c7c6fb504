/*
 * A suspend function object that fetches the scholarship test, returning null when the repo's
 * studentApi is null.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTest
import kotlinx.coroutines.CoroutineScope

class FetchScholarshipTest(private val repo: TestBookSelectRepo) :
    suspend (CoroutineScope) -> ScholarshipTest? {
    /**
     * servesFrom is "skill" for skill courses and "select" for every other case.
     */
    override suspend operator fun invoke(scope: CoroutineScope): ScholarshipTest? = repo.studentApi?.getScholarshipTest(
        servesFrom = if (repo.isSkillCourse) "skill" else "select"
    )
}
