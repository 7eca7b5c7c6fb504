/*
 * A suspend function object bound to one RalbeDorRepo; each call ignores the scope and returns
 * that repo's productsRepo.getEventPasses result.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.events.EventGsonTBPasses
import kotlinx.coroutines.CoroutineScope

class PypTbPassesFetch(private val repo: RalbeDorRepo) : suspend (CoroutineScope) -> EventGsonTBPasses {
    override suspend operator fun invoke(scope: CoroutineScope): EventGsonTBPasses = repo.productsRepo.getEventPasses()
}
