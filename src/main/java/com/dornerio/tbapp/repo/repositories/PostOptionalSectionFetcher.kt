/*
 * Posts the user's optional-section response for one attempt of a test through the repository's
 * API service and returns the server's reply body. The coroutine scope passed to invoke is not
 * used.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.PostResponseBody
import com.dornerio.tbapp.models.tests.instructions.OptionalSectionResponseBody
import kotlinx.coroutines.CoroutineScope

internal class PostOptionalSectionFetcher(
    private val repo: TestAttemptRepo,
    private val testId: String,
    private val body: OptionalSectionResponseBody,
    private val sectionId: Int,
    private val attemptNum: Int
) : suspend (CoroutineScope) -> PostResponseBody {
    /**
     * Every call sends the request again; the instance holds no result.
     */
    override suspend fun invoke(scope: CoroutineScope): PostResponseBody {
        return repo.apiService.postOptionalSectionResponse(testId = testId,
            optionalSectionResponseBody = body,testInterfaceVersion = sectionId,attemptNo = attemptNum)
    }
}
