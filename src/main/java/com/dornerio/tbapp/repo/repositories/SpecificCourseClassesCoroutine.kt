/*
 * Fetches the user's classes by calling getMyClasses on the select repository with a newly built
 * default SuperRequestBundle on every invocation; the scope argument is unused.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import kotlinx.coroutines.CoroutineScope

internal class SpecificCourseClassesCoroutine(private val repo: TestBookSelectRepo) :
    suspend (CoroutineScope) -> MyClassesResponse {
    override suspend fun invoke(scope: CoroutineScope): MyClassesResponse {
        return repo.getMyClasses(SuperRequestBundle())
    }
}
