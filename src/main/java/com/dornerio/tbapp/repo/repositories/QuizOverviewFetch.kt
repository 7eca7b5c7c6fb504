/*
 * Fetches test instructions for a caller-given attempt, using the repository's
 * instructionsQueryJson query.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.instructions.TestInstructionsResponse
import kotlinx.coroutines.CoroutineScope

internal class QuizOverviewFetch(
    private val repo: TestAttemptRepo,
    private val testId: String,
    private val attempt: Int
) : suspend (CoroutineScope) -> TestInstructionsResponse {
    /**
     * The attempt is sent as given, not as attemptsCompleted + 1; scope goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope): TestInstructionsResponse =
        repo.apiService.getTestInstructions(testId, repo.instructionsQueryJson(), attempt)
}
