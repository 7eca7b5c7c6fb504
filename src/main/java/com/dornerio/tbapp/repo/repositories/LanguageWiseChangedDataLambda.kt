/*
 * Packages a getStudentTestResult request on the reattempt repo's question service as a suspend
 * function value, with test, course, language, section, user, session and attempt bound at
 * construction.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.solutions.questionsResponse.QuestionsResponse
import kotlinx.coroutines.CoroutineScope

class LanguageWiseChangedDataLambda(
    private val repo: QuestionReAttemptRepo,
    private val testId: String,
    private val courseId: String,
    private val languageId: String,
    private val sectionId: String,
    private val userId: String,
    private val sessionId: String,
    private val attempt: Int
) : suspend (CoroutineScope) -> QuestionsResponse? {

    /**
     * Sends eight positional arguments: testId, then an empty string, then the remaining bound
     * fields in declaration order.
     */
    override suspend operator fun invoke(scope: CoroutineScope): QuestionsResponse? {
        return repo.questionService.getStudentTestResult(
            testId,
            "",
            courseId,
            languageId,
            sectionId,
            userId,
            sessionId,
            attempt
        )
    }
}
