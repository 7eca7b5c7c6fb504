/*
 * Relays an APIError to the repository's current Firebase listener, doing nothing when none is
 * set.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.liveClassPolling.errors.APIError

internal class PollErrorCallback(
    private val repo: LivePollingRepo
) : (APIError) -> Unit {

    override fun invoke(error: APIError) {
        repo.getFirebaseListener()?.onError(error)
    }
}
