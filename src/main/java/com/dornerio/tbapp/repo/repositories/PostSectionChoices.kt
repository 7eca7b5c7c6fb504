/*
 * Holds a test id, a section-choice body string and a student id, and posts them through the
 * repo's API service when invoked, returning its typed base response.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class PostSectionChoices(
    private val testRepo: TestRepo,
    private val testId: String,
    private val body: String,
    private val studentId: Int
) : suspend (CoroutineScope) -> BaseResponse<String> {

    override suspend fun invoke(scope: CoroutineScope): BaseResponse<String> = testRepo.apiService.postSectionChoices(testId, body, studentId)
}
