/*
 * Wraps one API call as a suspend function value that fetches the questions of one test section
 * for the next attempt, combining constructor arguments with the repository's testQueryJson query.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.asm.TestQuestions
import com.dornerio.tbapp.models.tests.attempt.TestAttemptDetails
import kotlinx.coroutines.CoroutineScope

internal class QuizQuestionsFetch(
    private val repo: TestAttemptRepo,
    private val testId: String,
    private val sectionId: String,
    private val versionNumber: String,
    private val fields: String,
    private val sections: String,
    private val testAttemptDetails: TestAttemptDetails
) : suspend (CoroutineScope) -> TestQuestions {
    /**
     * The -1, 0 and 0 arguments are the same on every call; with attemptsCompleted of 1, attempt 2
     * is requested.
     */
    override suspend fun invoke(scope: CoroutineScope): TestQuestions =
        repo.apiService.getTestQuestions(
            testId,
            sectionId,
            -1,
            0,
            0,
            repo.testQueryJson(),
            versionNumber,
            fields,
            sections,
            testAttemptDetails.attemptsCompleted + 1
        )
}
