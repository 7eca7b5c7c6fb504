/*
 * Wraps one API call as a suspend function value that fetches a NorraRioListResponse for one test
 * section.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.attempt.TestAttemptDetails
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.NorraRioListResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Same arguments as QuizResponsesFetch, but calls getNorraRio; both target attempt
 * attemptsCompleted + 1.
 */
internal class SavedQuestionResponseFetch(
    private val repo: TestAttemptRepo,
    private val testId: String,
    private val sectionId: String,
    private val versionNumber: String,
    private val fields: String,
    private val testAttemptDetails: TestAttemptDetails
) : suspend (CoroutineScope) -> NorraRioListResponse {
    /**
     * This class keeps no result between invocations, so each call makes a new request, and the
     * scope argument goes unused; with attemptsCompleted of 0, attempt 1 is sent.
     */
    override suspend fun invoke(scope: CoroutineScope): NorraRioListResponse =
        repo.apiService.getNorraRio(
            testId,
            sectionId,
            versionNumber,
            fields,
            testAttemptDetails.attemptsCompleted + 1
        )
}
