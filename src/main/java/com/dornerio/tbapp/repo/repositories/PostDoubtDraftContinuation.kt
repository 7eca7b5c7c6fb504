/*
 * Posts a prepared doubt body through the repository's api exactly as the caller built it, and
 * returns the draft response wrapped in BaseResponse.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.doubts.PostDoubtBody
import com.dornerio.tbapp.models.doubts.similarDoubts.DraftDoubtResponse
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class PostDoubtDraftContinuation(
    private val doubtsRepo: DoubtsRepo,
    private val body: PostDoubtBody
) : suspend (CoroutineScope) -> BaseResponse<DraftDoubtResponse> {

    override suspend fun invoke(scope: CoroutineScope): BaseResponse<DraftDoubtResponse> {
        return doubtsRepo.api.postDoubt(body)
    }
}
