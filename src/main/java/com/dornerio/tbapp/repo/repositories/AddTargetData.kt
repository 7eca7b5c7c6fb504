/*
 * Wraps one target post as a suspend function value: invoking it passes the body string to the
 * repo's API service and returns its response.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.PostResponseBody
import kotlinx.coroutines.CoroutineScope

internal class AddTargetData(
    private val testRepo: TestRepo,
    private val body: String
) : suspend (CoroutineScope) -> PostResponseBody {

    override suspend fun invoke(scope: CoroutineScope): PostResponseBody = testRepo.apiService.postTargets(body)
}
