/*
 * Fetches the selection count, wrapped in a BaseResponse. Unlike its sibling wrappers, it is a
 * suspend function that takes no arguments, not even a CoroutineScope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.velviRa.SelectionProof
import com.dornerio.tbapp.models.galveVan.response.BaseResponse

internal class SelectionProofCoroutine(
    private val repo: VelviRaRepo
) : suspend () -> BaseResponse<SelectionProof> {

    override suspend fun invoke(): BaseResponse<SelectionProof> {
        return repo.getProductFlagApi().getSelectionCount()
    }
}
