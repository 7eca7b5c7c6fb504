/*
 * Adapts the student data repository's premium status lookup into a suspend function of a
 * coroutine scope; the scope argument is never read.
 */
package app.testpromotion

import com.dornerio.tbapp.models.testbookSelect.premium.TbSelectUserPremiumStatusResponse
import kotlinx.coroutines.CoroutineScope

internal class IsSelectUserSuspend(private val repo: TestPromotionRepo) : suspend (CoroutineScope) -> TbSelectUserPremiumStatusResponse {
    override suspend fun invoke(scope: CoroutineScope): TbSelectUserPremiumStatusResponse = repo.studentDataRepository.getPremiumStatus()
}
