/*
 * Saves one entity by passing the SaveEntityRequest given at construction to saveLesson on the
 * chapter service, run as a suspending function of a coroutine scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.common.entity.SaveEntityRequest
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseBody
import kotlinx.coroutines.CoroutineScope

class SaveItemPost(
    private val repo: SavedItemsRepo,
    private val entityPayload: SaveEntityRequest
) : suspend (CoroutineScope) -> PostResponseBody {
    override suspend fun invoke(scope: CoroutineScope): PostResponseBody {
        return repo.chapterService.saveLesson(entityPayload)
    }
}
