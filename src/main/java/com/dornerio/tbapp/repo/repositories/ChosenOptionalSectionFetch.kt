/*
 * Wraps one API call as a suspend function value that fetches the optional sections chosen for a
 * test.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.attempt.TestAttemptDetails
import com.dornerio.tbapp.models.tests.instructions.GetChosenOptionalSectionResponseBody
import kotlinx.coroutines.CoroutineScope

internal class ChosenOptionalSectionFetch(
    private val repo: TestAttemptRepo,
    private val testId: String,
    private val testAttemptDetails: TestAttemptDetails
) : suspend (CoroutineScope) -> GetChosenOptionalSectionResponseBody {
    /**
     * The scope argument goes unused; with attemptsCompleted of 2 the call asks for attempt 3.
     */
    override suspend fun invoke(scope: CoroutineScope): GetChosenOptionalSectionResponseBody =
        // requests the data for the next attempt
        repo.apiService.getChosenOptionalSections(
            testId,
            testAttemptDetails.attemptsCompleted + 1
        )
}
