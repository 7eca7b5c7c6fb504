/*
 * A suspend function object that asks a StudentDataRepository for premium status, taking only the
 * course kind flag from the passed repo.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.premium.TbSelectUserPremiumStatusResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Premium status for the current course kind.
 */
class FetchUserPremiumStatus(private val repo: TestBookSelectRepo) :
    suspend (CoroutineScope) -> TbSelectUserPremiumStatusResponse? {
    /**
     * A new StudentDataRepository is built on every invoke; none is kept in a field.
     */
    override suspend operator fun invoke(scope: CoroutineScope): TbSelectUserPremiumStatusResponse? =
        StudentDataRepository().getPremiumStatus(repo.isSkillCourse)
}
