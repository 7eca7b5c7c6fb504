/*
 * Sends the SaveNotesEntityRequest given at construction to saveNote on the chapter service when
 * invoked as a suspending function of a coroutine scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.common.entity.SaveNotesEntityRequest
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseBody
import kotlinx.coroutines.CoroutineScope

class SaveNotesItemPost(
    private val repo: SavedItemsRepo,
    private val entityPayload: SaveNotesEntityRequest
) : suspend (CoroutineScope) -> PostResponseBody {
    override suspend fun invoke(scope: CoroutineScope): PostResponseBody {
        return repo.chapterService.saveNote(entityPayload)
    }
}
