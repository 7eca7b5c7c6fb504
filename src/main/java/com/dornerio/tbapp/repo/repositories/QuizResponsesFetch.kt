/*
 * Fetches the recorded responses for one test section in the next attempt through the repository's
 * API service.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.attempt.TestAttemptDetails
import com.dornerio.tbapp.models.tests.response.TestResponses
import kotlinx.coroutines.CoroutineScope

internal class QuizResponsesFetch(
    private val repo: TestAttemptRepo,
    private val testId: String,
    private val sectionId: String,
    private val versionNumber: String,
    private val fields: String,
    private val testAttemptDetails: TestAttemptDetails
) : suspend (CoroutineScope) -> TestResponses {
    /**
     * The attempt is attemptsCompleted + 1, so after one completed attempt the responses of
     * attempt 2 are requested; scope goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope): TestResponses =
        repo.apiService.getTestResponses(
            testId,
            sectionId,
            versionNumber,
            fields,
            testAttemptDetails.attemptsCompleted + 1
        )
}
