/*
 * Sends one question's response for a test attempt to the server and returns the sync reply. Each
 * constructor value is passed as a named argument to the API call, so the order of the
 * constructor's parameters does not matter. The scope argument is ignored.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.asm.PostQuestionSyncResponse
import com.dornerio.tbapp.models.tests.asm.QuestionResponseBody
import kotlinx.coroutines.CoroutineScope

internal class PostQuestionSyncFetcher(
    private val repo: TestAttemptRepo,
    private val testId: String,
    private val body: QuestionResponseBody,
    private val qId: String,
    private val attemptId: String,
    private val tbSesh: String,
    private val timeTaken: Int
) : suspend (CoroutineScope) -> PostQuestionSyncResponse {
    override suspend fun invoke(scope: CoroutineScope): PostQuestionSyncResponse {
        // The interface version is always sent as 2, whatever the body holds.
        return repo.apiService
            .postQuestionResponse(testId = testId, questionResponseBody = body, lessonId = qId, parentId = attemptId, parentType = tbSesh, testInterfaceVersion = 2, attemptNo = timeTaken)
    }
}
