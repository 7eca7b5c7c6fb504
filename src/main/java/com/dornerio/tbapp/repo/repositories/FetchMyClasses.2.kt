/*
 * Suspending callable that asks TestBookSelectRepo for the my-classes response, passing as skill
 * the key that same repository returns; a null result passes through.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse

class FetchMyClasses(private val repo: TestBookSelectRepo) : suspend () -> MyClassesResponse? {
    override suspend operator fun invoke(): MyClassesResponse? {
        return repo.fetchMyClasses(
            skill = repo.getSkillKey()
        )
    }
}
