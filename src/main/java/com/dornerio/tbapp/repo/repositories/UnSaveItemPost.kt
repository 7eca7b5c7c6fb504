package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.common.entity.SaveEntityRequest
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseBody
import kotlinx.coroutines.CoroutineScope

/** Removes a saved lesson (the request's lesson id) through the chapter service's deleteLesson call. */
class UnSaveItemPost(
    private val repo: SavedItemsRepo,
    private val entityPayload: SaveEntityRequest
) : suspend (CoroutineScope) -> PostResponseBody {
    override suspend fun invoke(scope: CoroutineScope): PostResponseBody {
        return repo.chapterService.deleteLesson(entityPayload.lid.orEmpty())
    }
}
