/*
 * Fetches the questions of one test section for the next attempt; the request it builds is the
 * same as QuizQuestionsFetch's, argument for argument.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.asm.TestQuestions
import com.dornerio.tbapp.models.tests.attempt.TestAttemptDetails
import kotlinx.coroutines.CoroutineScope

internal class SelectedLangQuestionsFetch(
    private val repo: TestAttemptRepo,
    private val testId: String,
    private val sectionId: String,
    private val versionNumber: String,
    private val fields: String,
    private val sections: String,
    private val testAttemptDetails: TestAttemptDetails
) : suspend (CoroutineScope) -> TestQuestions {
    /**
     * The -1, 0 and 0 arguments are the same on every call, and the testQueryJson query comes from
     * the repository; with attemptsCompleted of 3, attempt 4 is requested.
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
