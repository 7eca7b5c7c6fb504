package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.events.EventGsonTBPasses

// Loads the passes for the given screen type, leaving the other request options at their defaults.
class PassesDataFunction(private val repo: ReattemptPracticeRepo, private val tag: String?): suspend () -> EventGsonTBPasses? {
    /**
     * A null tag passes null as the screen type, so no screen filter is requested.
     */
    override suspend fun invoke() = repo.passService.getAsyncPasses(screenType = tag)

}
