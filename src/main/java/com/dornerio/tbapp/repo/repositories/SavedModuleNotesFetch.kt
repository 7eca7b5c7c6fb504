/*
 * Wraps a request for one page of saved notes as a suspend block that a caller can run within a
 * coroutine scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.vault.savedNotes.SavedNotes
import kotlinx.coroutines.CoroutineScope

/** Requests one page of the saved notes. */
internal class SavedModuleNotesFetch(
    private val repo: TormeLixRepo,
    private val start: Int,
    private val limit: Int,
) : suspend (CoroutineScope) -> SavedNotes {

    /**
     * start and limit are passed to the service unchanged; the scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope): SavedNotes =
        repo.service.getSavedNotes(start, limit)
}
