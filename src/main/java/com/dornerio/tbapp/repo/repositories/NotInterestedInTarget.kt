/*
 * Wraps a target-suggestion deletion as a suspend function value. The scope argument is unused,
 * and the body string goes to the service unchanged.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.PostResponseBody
import kotlinx.coroutines.CoroutineScope

internal class NotInterestedInTarget(
    private val testRepo: TestRepo,
    private val body: String
) : suspend (CoroutineScope) -> PostResponseBody {

    override suspend fun invoke(scope: CoroutineScope): PostResponseBody = testRepo.apiService.deleteTargetSuggestion(body)
}
