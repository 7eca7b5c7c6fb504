/*
 * Runs after a notes request has been started: it suspends until that Deferred completes, then
 * passes the response and module id to the repository to store, returning the repository's
 * Boolean.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.courseVideo.notes.models.GetUserModuleNotesResponse.GetUserModuleNotesResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/** Waits for the module notes response and stores it. */
internal class UserModuleNotesPersist(
    private val repo: TormeLixRepo,
    private val response: Deferred<GetUserModuleNotesResponse>,
    private val moduleId: String,
) : suspend (CoroutineScope) -> Boolean {

    /**
     * If the Deferred failed or was cancelled, await rethrows and no update is attempted.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        repo.updateNotesFromResponse(response.await(), moduleId)
}
