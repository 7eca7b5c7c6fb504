/*
 * A suspend function value that returns the repo's passes each time it is invoked; the scope goes
 * unused.
 */
package app.testpromotion

import com.dornerio.tbapp.models.events.EventGsonTBPasses
import kotlinx.coroutines.CoroutineScope

class PassesFetcher(private val repo: TestPromotionRepo) :
    suspend (CoroutineScope) -> EventGsonTBPasses {
    override suspend fun invoke(scope: CoroutineScope): EventGsonTBPasses = repo.getPasses()
}
