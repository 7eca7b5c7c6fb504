/*
 * Fetches the user's pass details from the student data repository each time this suspend function
 * value is invoked.
 */
package app.testpromotion

import com.dornerio.tbapp.models.events.UserPassDetailsData
import kotlinx.coroutines.CoroutineScope

class StudentPassDetailsFetcher(private val repo: TestPromotionRepo) :
    suspend (CoroutineScope) -> UserPassDetailsData {
    override suspend fun invoke(scope: CoroutineScope): UserPassDetailsData = repo.studentDataRepository.getUserPassDetails()
}
