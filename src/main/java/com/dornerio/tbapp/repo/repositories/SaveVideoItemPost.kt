package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.common.entity.SaveVideoEntityRequest
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseBody
import kotlinx.coroutines.CoroutineScope

/** Saves a video through the chapter service's saveVideo call, as SaveItemPost does for lessons. */
class SaveVideoItemPost(
    private val repo: SavedItemsRepo,
    private val entityPayload: SaveVideoEntityRequest
) : suspend (CoroutineScope) -> PostResponseBody {
    override suspend fun invoke(scope: CoroutineScope): PostResponseBody {
        return repo.chapterService.saveVideo(entityPayload)
    }
}
