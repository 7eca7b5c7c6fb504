/*
 * Suspending callable that fetches the skill landing response directly from the repository's
 * studentApi property, passing no arguments.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.response.SkillLandingResponse

class FetchSkillLanding(private val repo: TestBookSelectRepo) : suspend () -> SkillLandingResponse? {
    override suspend operator fun invoke(): SkillLandingResponse? {
        return repo.studentApi.getSkillLanding()
    }
}
