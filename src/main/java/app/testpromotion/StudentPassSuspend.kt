/*
 * Performs the same user pass details call as StudentPassDetailsSuspend, wrapped as a suspend
 * function that ignores its scope.
 */
package app.testpromotion

import com.dornerio.tbapp.models.events.UserPassDetailsData
import kotlinx.coroutines.CoroutineScope

internal class StudentPassSuspend(private val repo: TestPromotionRepo) : suspend (CoroutineScope) -> UserPassDetailsData {
    override suspend fun invoke(scope: CoroutineScope): UserPassDetailsData = repo.studentDataRepository.getUserPassDetails()
}
