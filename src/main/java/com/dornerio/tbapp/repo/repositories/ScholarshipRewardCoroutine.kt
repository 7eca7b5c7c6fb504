/*
 * Fetches the scholarship reward selection for one product through the product flag API. Failures
 * are not caught here and reach the caller.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.scholarshipTest.courseReward.SelectReward
import kotlinx.coroutines.CoroutineScope

internal class ScholarshipRewardCoroutine(
    private val repo: VelviRaRepo,
    private val productId: String
) : suspend (CoroutineScope) -> SelectReward {

    override suspend fun invoke(scope: CoroutineScope): SelectReward {
        return repo.getProductFlagApi().getScholarship(productId)
    }
}
