/*
 * Passes a prepared report body unchanged to the repository's reportEntity call and returns its
 * ReportDoubtResponse, so every report field comes from the caller.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.reportDoubt.ReportDoubtResponse
import com.dornerio.tbapp.reportDoubt.data.models.request.ReportDoubtBody
import kotlinx.coroutines.CoroutineScope

internal class ReportDoubtContinuation(
    private val doubtsRepo: DoubtsRepo,
    private val body: ReportDoubtBody
) : suspend (CoroutineScope) -> ReportDoubtResponse {

    override suspend fun invoke(scope: CoroutineScope): ReportDoubtResponse {
        return doubtsRepo.api.reportEntity(body)
    }
}
