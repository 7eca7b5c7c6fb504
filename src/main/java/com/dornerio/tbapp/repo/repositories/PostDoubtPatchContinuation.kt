/*
 * Sends an update for an existing doubt whose body holds only the given, already-selected tags,
 * and returns the DoubtResponse. Unlike PatchDoubtContinuation, it converts no tags and adds no
 * goal fields.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.doubts.DoubtResponse
import com.dornerio.tbapp.models.doubts.PostDoubtBody
import com.dornerio.tbapp.models.doubts.SelectedDoubtTag
import kotlinx.coroutines.CoroutineScope

internal class PostDoubtPatchContinuation(
    private val tags: ArrayList<SelectedDoubtTag>,
    private val doubtsRepo: DoubtsRepo,
    private val doubtId: String
) : suspend (CoroutineScope) -> DoubtResponse {

    override suspend fun invoke(scope: CoroutineScope): DoubtResponse {
        val body = PostDoubtBody(tags = tags)
        return doubtsRepo.api.updateDoubt(doubtId, body)
    }
}
