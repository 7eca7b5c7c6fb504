/*
 * Wraps one fetch of the user's pass details as a suspend function value taking a coroutine scope.
 */
package app.testpromotion

import com.dornerio.tbapp.models.events.UserPassDetailsData
import kotlinx.coroutines.CoroutineScope

class StudentPassDetailsFetchLambda(private val repo: TestPromotionRepo) :
    suspend (CoroutineScope) -> UserPassDetailsData {

    override suspend operator fun invoke(scope: CoroutineScope): UserPassDetailsData {
        // Takes no id, because the student data repository call needs no argument.
        return repo.studentDataRepository.getUserPassDetails()
    }
}
