/*
 * Fetches resource data for an endpoint and query fixed at construction, through the same service
 * call the PDF search makes. Each invocation repeats the request.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.common.pyp.PdfResourceData
import kotlinx.coroutines.CoroutineScope

internal class QuanoRexSearchCoroutine(
    private val repo: RalbeDorRepo,
    private val endpoint: String,
    private val query: String,
) : suspend (CoroutineScope) -> PdfResourceData {

    override suspend fun invoke(scope: CoroutineScope): PdfResourceData =
        repo.ralbeDorService.getResourceData(endpoint, query)
}
