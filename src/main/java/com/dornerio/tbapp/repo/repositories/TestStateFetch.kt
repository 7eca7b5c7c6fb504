/*
 * Fetches a test's state for one section, with the caller choosing the flag.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.state.TestState
import kotlinx.coroutines.CoroutineScope

internal class TestStateFetch(
    private val repo: TestAttemptRepo,
    private val testId: String,
    private val sectionId: String,
    private val versionNumber: String,
    private val fields: String,
    private val flag: Boolean,
    private val timeOffset: Int,
    private val isDeeplink: Boolean
) : suspend (CoroutineScope) -> TestState {
    /**
     * The second argument is fixed as true where QuizStateFetch sends false, and flag fills the
     * slot where QuizStateFetch always sends true.
     */
    override suspend fun invoke(scope: CoroutineScope): TestState =
        repo.apiService.getTestState(
            testId,
            true,
            sectionId,
            versionNumber,
            fields,
            flag,
            timeOffset,
            isDeeplink
        )
}
