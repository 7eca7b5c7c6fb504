package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.events.EventGsonTBPasses
import app.core.AppContextHolder
import kotlinx.coroutines.CoroutineScope

internal class TbPassesFetch : suspend (CoroutineScope) -> EventGsonTBPasses {

    /**
     * Resources are read from the application context each call, so AppContextHolder.application must
     * already be set.
     */
    override suspend fun invoke(scope: CoroutineScope): EventGsonTBPasses {
        val resources = AppContextHolder.application.applicationContext.resources
        // A new TbPassRepo is built per call rather than reused.
        val tbPassRepo = TbPassRepo(resources)
        return tbPassRepo.fetchEventTbPasses().blockingGet()
    }
}
