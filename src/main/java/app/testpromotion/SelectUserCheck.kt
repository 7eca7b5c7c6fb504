/*
 * Returns the full premium status response from the student data repository when invoked, rather
 * than a yes-or-no answer.
 */
package app.testpromotion

import com.dornerio.tbapp.models.testbookSelect.premium.TbSelectUserPremiumStatusResponse
import kotlinx.coroutines.CoroutineScope

class SelectUserCheck(private val repo: TestPromotionRepo) :
    suspend (CoroutineScope) -> TbSelectUserPremiumStatusResponse {
    override suspend fun invoke(scope: CoroutineScope): TbSelectUserPremiumStatusResponse =
        repo.studentDataRepository.getPremiumStatus()
}
