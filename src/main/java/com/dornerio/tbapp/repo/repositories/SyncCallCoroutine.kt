/*
 * Posts a sync call for a bundle through the repository when invoked as a suspend function of a
 * CoroutineScope, returning its nullable base response.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class SyncCallCoroutine(
    private val repo: CytaNoRepository,
    private val bundle: CytaNoNewBundle
) : suspend (CoroutineScope) -> BaseResponse<String?>? {
    override suspend fun invoke(scope: CoroutineScope): BaseResponse<String?>? = repo.postSyncCall(bundle)
}
