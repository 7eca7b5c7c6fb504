/*
 * Requests successful-batch data for the given id, timestamp and count from the select service,
 * adding the current user's id from the repository.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.ourSuccessfulBatch.OurSuccessfulBatch
import kotlinx.coroutines.CoroutineScope

internal class PreviousBatchTestimonialFetch(
    private val repo: TestBookSelectRepo,
    private val id: String,
    private val timestamp: Long,
    private val count: Int,
) : suspend (CoroutineScope) -> OurSuccessfulBatch? {
    override suspend fun invoke(scope: CoroutineScope): OurSuccessfulBatch? {

        // A null result is passed on to the caller unchanged.
        return repo.getSelectService().getOurSuccessfulBatch(
            id = id,
            userId = repo.getUserId(),
            timestamp = timestamp,
            count = count
        )
    }
}
