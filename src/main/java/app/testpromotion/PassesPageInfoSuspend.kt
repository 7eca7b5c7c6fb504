/*
 * Exposes the pass API's pass page JSON request as a suspend function of a coroutine scope,
 * ignoring the scope.
 */
package app.testpromotion

import com.dornerio.tbapp.models.pageScreen.PassesPageResponse
import kotlinx.coroutines.CoroutineScope

internal class PassesPageInfoSuspend(private val repo: TestPromotionRepo) : suspend (CoroutineScope) -> PassesPageResponse {

    override suspend fun invoke(scope: CoroutineScope): PassesPageResponse = repo.passApi.getPassPageJSON()
}
