package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.asm.PostQuestionSyncResponse
import com.dornerio.tbapp.models.tests.asm.QuestionResponseBody
import kotlinx.coroutines.CoroutineScope

/**
 * Posts the answer of one ASM question (its position in the test is index) with the test
 * interface version the other question syncs send.
 */
internal class PostQuestionResponseSync(
    private val repo: ASMTestRepo,
    private val testId: String,
    private val body: QuestionResponseBody,
    private val index: Int
) : suspend (CoroutineScope) -> PostQuestionSyncResponse {
    override suspend fun invoke(scope: CoroutineScope): PostQuestionSyncResponse =
        repo.service.postQuestionResponse(
            testId = testId, questionResponseBody = body, lessonId = "", parentId = "", parentType = "",
            testInterfaceVersion = 2, attemptNo = repo.attemptNo()
        )
}
