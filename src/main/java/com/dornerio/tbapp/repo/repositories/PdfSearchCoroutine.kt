/*
 * Fetches PDF resource data for an endpoint and query fixed at construction, as a suspend function
 * invoked with a coroutine scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.common.pyp.PdfResourceData
import kotlinx.coroutines.CoroutineScope

internal class PdfSearchCoroutine(
    private val repo: RalbeDorRepo,
    private val endpoint: String,
    private val query: String,
) : suspend (CoroutineScope) -> PdfResourceData {

    override suspend fun invoke(scope: CoroutineScope): PdfResourceData =
        repo.ralbeDorService.getResourceData(endpoint, query)
}
