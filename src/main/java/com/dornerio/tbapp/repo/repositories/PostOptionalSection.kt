/*
 * Packages an optional-section response post as a suspend function value. Each invocation makes
 * one service call with the stored test id, body and student id.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.PostResponseBody
import com.dornerio.tbapp.models.tests.instructions.OptionalSectionResponseBody
import kotlinx.coroutines.CoroutineScope

/**
 * startedAt is forwarded as the named attemptNo argument, so the value the caller puts here is
 * what the service receives as attemptNo.
 */
internal class PostOptionalSection(
    private val testRepo: TestRepo,
    private val testId: String,
    private val body: OptionalSectionResponseBody,
    private val studentId: Int,
    private val startedAt: Int
) : suspend (CoroutineScope) -> PostResponseBody {

    // the fourth parameter of the service call keeps its default value
    override suspend fun invoke(scope: CoroutineScope): PostResponseBody = testRepo.apiService.postOptionalSectionResponse(testId, body, studentId, attemptNo = startedAt)
}
