package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.courseVideo.notes.models.entities.Notes
import kotlinx.coroutines.CoroutineScope

/** Loads the current notes of a module to compare them with stored ones. */
internal class NoteUpdateFetch(
    private val repo: TormeLixRepo,
    private val moduleId: String,
) : suspend (CoroutineScope) -> Notes {

    /**
     * Same lookup as OfflineNotesAsync; the result is only read here and never stored, and a null
     * moduleId is forwarded as is.
     */
    override suspend fun invoke(scope: CoroutineScope): Notes =
        repo.getNotesFromDb(moduleId)
}
