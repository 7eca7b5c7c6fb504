/*
 * Runs the product-doubt update as a child coroutine of the caller's scope and suspends until that
 * child finishes, then returns its DoubtResponse. All five constructor values pass unchanged to
 * PatchProductDoubtContinuation, which builds and sends the body.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.bundles.activities.DoubtGoalBundle
import com.dornerio.tbapp.models.doubts.DoubtResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class PatchProductDoubtAwaitContinuation(
    private val questionText: String,
    private val goalBundle: DoubtGoalBundle?,
    private val entityId: String,
    private val doubtsRepo: DoubtsRepo,
    private val doubtId: String
) : suspend (CoroutineScope) -> DoubtResponse {

    override suspend fun invoke(scope: CoroutineScope): DoubtResponse {
        val response = scope.async(
            block = PatchProductDoubtContinuation(questionText, goalBundle, entityId, doubtsRepo, doubtId)
        )
        // await rethrows any exception the child coroutine threw.
        return response.await()
    }
}
