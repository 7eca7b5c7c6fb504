package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.courseVideo.notes.models.entities.Notes
import kotlinx.coroutines.CoroutineScope

/** Loads the notes of a module through the repository. */
internal class OfflineNotesAsync(
    private val repo: TormeLixRepo,
    private val moduleId: String,
) : suspend (CoroutineScope) -> Notes {

    /**
     * moduleId may be null and is handed to fetchNotes as is. The scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope): Notes =
        repo.getNotesFromDb(moduleId)
}
