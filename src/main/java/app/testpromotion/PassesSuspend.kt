/*
 * Delegates to the repository's passes fetch, packaged as a suspend function whose coroutine scope
 * argument goes unused.
 */
package app.testpromotion

import com.dornerio.tbapp.models.events.EventGsonTBPasses
import kotlinx.coroutines.CoroutineScope

internal class PassesSuspend(private val repo: TestPromotionRepo) : suspend (CoroutineScope) -> EventGsonTBPasses {
    override suspend fun invoke(scope: CoroutineScope): EventGsonTBPasses = repo.getPasses()
}
