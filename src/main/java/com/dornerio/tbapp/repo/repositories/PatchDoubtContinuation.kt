/*
 * Builds an update body for an existing doubt that holds only its tags, and sends it through the
 * repository's api as a suspend lambda taking a CoroutineScope. The repository converts the tags
 * first. A non-null goal bundle adds its goalId and sets entityType to "goal" before the call.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.bundles.activities.DoubtGoalBundle
import com.dornerio.tbapp.models.dnd.tag.DoubtTag
import com.dornerio.tbapp.models.doubts.DoubtResponse
import com.dornerio.tbapp.models.doubts.PostDoubtBody
import kotlinx.coroutines.CoroutineScope

internal class PatchDoubtContinuation(
    private val doubtsRepo: DoubtsRepo,
    private val tags: ArrayList<DoubtTag>,
    private val goalBundle: DoubtGoalBundle?,
    private val doubtId: String
) : suspend (CoroutineScope) -> DoubtResponse {

    override suspend fun invoke(scope: CoroutineScope): DoubtResponse {
        val body = PostDoubtBody(tags = doubtsRepo.toSelectedDoubtTags(tags))
        // A doubt asked under a goal is tagged with that goal
        if (goalBundle != null) {
            body.goalId = goalBundle.goalId
            body.entityType = "goal"
        }
        return doubtsRepo.api.updateDoubt(doubtId, body)
    }
}
