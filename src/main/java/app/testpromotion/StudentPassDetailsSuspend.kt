/*
 * Returns the user's pass details from the student data repository as a suspend function of an
 * unused coroutine scope.
 */
package app.testpromotion

import com.dornerio.tbapp.models.events.UserPassDetailsData
import kotlinx.coroutines.CoroutineScope

internal class StudentPassDetailsSuspend(private val repo: TestPromotionRepo) : suspend (CoroutineScope) -> UserPassDetailsData {
    override suspend fun invoke(scope: CoroutineScope): UserPassDetailsData = repo.studentDataRepository.getUserPassDetails()
}
