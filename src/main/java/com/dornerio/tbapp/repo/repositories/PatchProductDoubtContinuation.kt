/*
 * Sends an update for a doubt tied to a product entity, with the question text wrapped as details.
 * The body always holds entityId and details. When a goal bundle is present, it also holds that
 * goal's id and the entity type "goal".
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.bundles.activities.DoubtGoalBundle
import com.dornerio.tbapp.models.doubts.DoubtResponse
import com.dornerio.tbapp.models.doubts.PostDoubtBody
import com.dornerio.tbapp.models.doubts.PostDoubtDetails
import kotlinx.coroutines.CoroutineScope

internal class PatchProductDoubtContinuation(
    private val questionText: String,
    private val goalBundle: DoubtGoalBundle?,
    private val entityId: String,
    private val doubtsRepo: DoubtsRepo,
    private val doubtId: String
) : suspend (CoroutineScope) -> DoubtResponse {

    override suspend fun invoke(scope: CoroutineScope): DoubtResponse {
        val details = PostDoubtDetails(questionText)
        val body: PostDoubtBody
        // Without a goal, entityType and goalId keep whatever defaults PostDoubtBody gives them.
        if (goalBundle == null) {
            body = PostDoubtBody(entityId = entityId, details = details)
        } else {
            val goalId = goalBundle.goalId
            body = PostDoubtBody(
                entityId = entityId,
                entityType = "goal",
                details = details,
                goalId = goalId
            )
        }
        return doubtsRepo.api.updateDoubt(doubtId, body)
    }
}
