/*
 * Packages a getStudentTestResult request on the test analysis service as a suspend function
 * value, binding the ids, user, session and section name at construction.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.solutions.questionsResponse.QuestionsResponse
import kotlinx.coroutines.CoroutineScope

class TestSolutionResponseLambda(
    private val repo: WelnoNexRepo,
    private val testId: String,
    private val courseId: String,
    private val languageId: String,
    private val sectionId: String,
    private val userId: String,
    private val sessionId: String,
    private val sectionName: String
) : suspend (CoroutineScope) -> QuestionsResponse {

    /**
     * The return type is non-null, unlike the sibling lambdas, and the attempt number is read from
     * the repo on each invoke.
     */
    override suspend operator fun invoke(scope: CoroutineScope): QuestionsResponse {
        return repo.testAnalysisService.getStudentTestResult(
            testId,
            courseId,
            languageId,
            sectionId,
            userId,
            sessionId,
            sectionName,
            repo.attemptNumber
        )
    }
}
