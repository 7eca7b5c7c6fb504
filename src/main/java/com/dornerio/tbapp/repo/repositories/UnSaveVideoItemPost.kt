package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.common.entity.SaveVideoEntityRequest
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseBody
import kotlinx.coroutines.CoroutineScope

/** Removes a saved video (the request's video id) through the chapter service's deleteVideo call. */
class UnSaveVideoItemPost(
    private val repo: SavedItemsRepo,
    private val entityPayload: SaveVideoEntityRequest
) : suspend (CoroutineScope) -> PostResponseBody {
    override suspend fun invoke(scope: CoroutineScope): PostResponseBody {
        return repo.chapterService.deleteVideo(entityPayload.videoId)
    }
}
