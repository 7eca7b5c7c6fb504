/*
 * Fetches a target suggestion by its id as a suspend function value and returns the service's
 * targets response. The scope is ignored.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.unenrolledTargets.TargetsResponse
import kotlinx.coroutines.CoroutineScope

internal class UnenrolledTargetDetails(
    private val testRepo: TestRepo,
    private val targetId: String
) : suspend (CoroutineScope) -> TargetsResponse {

    override suspend fun invoke(scope: CoroutineScope): TargetsResponse = testRepo.apiService.getTargetSuggestion(targetId)
}
