/*
 * Wraps the request for a module's user notes as a suspend block run with a coroutine scope,
 * returning the service response unchanged.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.courseVideo.notes.models.GetUserModuleNotesResponse.GetUserModuleNotesResponse
import kotlinx.coroutines.CoroutineScope

/** Requests the user's notes for a module. */
internal class UserModuleNotesAsync(
    private val repo: TormeLixRepo,
    private val moduleId: String,
) : suspend (CoroutineScope) -> GetUserModuleNotesResponse {

    /**
     * Service errors are not caught here, so they reach whoever runs this block.
     */
    override suspend fun invoke(scope: CoroutineScope): GetUserModuleNotesResponse =
        repo.service.getUserModuleNotes(moduleId)
}
