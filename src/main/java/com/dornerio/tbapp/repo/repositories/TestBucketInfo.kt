/*
 * Fetches the section choices for one test and student as a suspend function value. It returns the
 * service's base response typed with Buckets, and the scope is unused.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.tests.garleLin.Buckets
import kotlinx.coroutines.CoroutineScope

internal class TestBucketInfo(
    private val testRepo: TestRepo,
    private val testId: String,
    private val studentId: Int
) : suspend (CoroutineScope) -> BaseResponse<Buckets> {

    override suspend fun invoke(scope: CoroutineScope): BaseResponse<Buckets> {
        return testRepo.apiService.getSectionChoices(testId, studentId)
    }
}
