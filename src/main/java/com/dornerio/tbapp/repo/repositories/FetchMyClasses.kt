package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Fetch step that ignores its scope argument and defers entirely to repo.getMyClasses() with an empty bundle.
 */
class FetchMyClasses(private val repo: TestBookSelectRepo) :
    suspend (CoroutineScope) -> MyClassesResponse? {
    override suspend operator fun invoke(scope: CoroutineScope): MyClassesResponse? =
        repo.getMyClasses(SuperRequestBundle())
}
