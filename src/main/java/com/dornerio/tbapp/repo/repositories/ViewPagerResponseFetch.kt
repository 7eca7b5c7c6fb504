/*
 * Invoked with a coroutine scope, it returns the test's saved responses from the repo's service.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.response.TestResponses
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the answers already given in this ASM attempt.
 */
internal class ViewPagerResponseFetch(
    private val repo: ASMTestRepo,
    private val testId: String,
    private val pageNumber: Int
) : suspend (CoroutineScope) -> TestResponses {
    /**
     * The attempt number is read from the repo on each call.
     */
    override suspend fun invoke(scope: CoroutineScope): TestResponses =
        repo.service.getTestResponses(testId, "", "", "", repo.attemptNo())
}
