/*
 * Wraps one test-overview request as a suspend function object: the repo and testId are fixed at
 * construction, and each invocation passes that id to ralbeDorService.getTestOverview and returns
 * its BaseResponse unchanged.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.common.pyp.TestResponse
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import kotlinx.coroutines.CoroutineScope

class PypTestInfoFetch(
    private val repo: RalbeDorRepo,
    private val testId: String,
) : suspend (CoroutineScope) -> BaseResponse<TestResponse> {

    override suspend operator fun invoke(scope: CoroutineScope) : BaseResponse<TestResponse> {
        return repo.ralbeDorService.getTestOverview(testId)
    }
}
