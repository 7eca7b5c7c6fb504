/*
 * Packages a getStudentTestResult request on the reattempt repo's question service as a suspend
 * function value. The ids, section name and attempt are bound up front, so a caller can run it
 * later without extra arguments.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.solutions.questionsResponse.QuestionsResponse
import kotlinx.coroutines.CoroutineScope

class GetAllQuestionsLambda(
    private val repo: QuestionReAttemptRepo,
    private val testId: String,
    private val courseId: String,
    private val languageId: String,
    private val sectionId: String,
    private val userId: String,
    private val sessionId: String,
    private val sectionName: String,
    private val attempt: Int
) : suspend (CoroutineScope) -> QuestionsResponse? {

    /**
     * Passes the bound fields in declaration order and returns the service result unchanged, null
     * included.
     */
    override suspend operator fun invoke(scope: CoroutineScope): QuestionsResponse? {
        return repo.questionService.getStudentTestResult(
            testId,
            courseId,
            languageId,
            sectionId,
            userId,
            sessionId,
            sectionName,
            attempt
        )
    }
}
