/*
 * Fetches test instructions through the repository's API service, using the repository's
 * forceUpdateJson query where QuizOverviewFetch uses instructionsQueryJson.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.attempt.TestAttemptDetails
import com.dornerio.tbapp.models.tests.instructions.TestInstructionsResponse
import kotlinx.coroutines.CoroutineScope

internal class ForceUpdateOverviewFetch(
    private val repo: TestAttemptRepo,
    private val testAttemptDetails: TestAttemptDetails
) : suspend (CoroutineScope) -> TestInstructionsResponse {
    /**
     * The test id comes from testAttemptDetails, not a separate argument; with 0 attempts
     * completed, attempt 1 is requested.
     */
    override suspend fun invoke(scope: CoroutineScope): TestInstructionsResponse =
        repo.apiService.getTestInstructions(
            testAttemptDetails.testId,
            repo.forceUpdateJson(),
            testAttemptDetails.attemptsCompleted + 1
        )
}
