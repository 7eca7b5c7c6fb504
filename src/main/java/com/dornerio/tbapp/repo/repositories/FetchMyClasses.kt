package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Fetch step that ignores its scope argument and defers entirely to repo.getMyClassesData().
 */
class FetchMyClasses(private val repo: TestBookSelectRepo) :
    suspend (CoroutineScope) -> MyClassesResponse? {
    override suspend operator fun invoke(scope: CoroutineScope): MyClassesResponse? =
        repo.getMyClassesData()
}
