package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.common.entity.SaveNotesEntityRequest
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseBody
import kotlinx.coroutines.CoroutineScope

/** Removes a saved note (the request's note id) through the chapter service's deleteNote call. */
class UnSaveNotesItemPost(
    private val repo: SavedItemsRepo,
    private val entityPayload: SaveNotesEntityRequest
) : suspend (CoroutineScope) -> PostResponseBody {
    override suspend fun invoke(scope: CoroutineScope): PostResponseBody {
        return repo.chapterService.deleteNote(entityPayload.noteId)
    }
}
