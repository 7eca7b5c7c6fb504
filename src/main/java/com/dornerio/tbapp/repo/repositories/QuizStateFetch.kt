/*
 * Fetches a test's state for one section as a suspend function value, with no attempt number in
 * the request.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.state.TestState
import kotlinx.coroutines.CoroutineScope

internal class QuizStateFetch(
    private val repo: TestAttemptRepo,
    private val testId: String,
    private val sectionId: String,
    private val versionNumber: String,
    private val fields: String,
    private val timeOffset: Int,
    private val isDeeplink: Boolean
) : suspend (CoroutineScope) -> TestState {
    /**
     * The two booleans are fixed as false and true, where TestStateFetch sends true and its
     * caller-chosen flag; timeOffset and isDeeplink pass through unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): TestState =
        repo.apiService.getTestState(
            testId,
            false,
            sectionId,
            versionNumber,
            fields,
            true,
            timeOffset,
            isDeeplink
        )
}
