/*
 * Exposes the pass API's page request as a suspend function value; each invoke issues that request
 * again and ignores the scope.
 */
package app.testpromotion

import com.dornerio.tbapp.models.pageScreen.PassesPageResponse
import kotlinx.coroutines.CoroutineScope

class PassesPageInfoFetcher(private val repo: TestPromotionRepo) :
    suspend (CoroutineScope) -> PassesPageResponse {
    override suspend fun invoke(scope: CoroutineScope): PassesPageResponse = repo.passApi.getPassPageJSON()
}
