/*
 * Requests instalment data for one course through the repository's select service without passing
 * a coupon code; the suspend function's scope argument is unused.
 */
package app.emi2

import com.dornerio.tbapp.models.payment.instalment.InstalmentResponse
import kotlinx.coroutines.CoroutineScope

internal class StudentEmiCoroutine(
    private val repository: EmiRepositoryImpl,
    private val courseId: String
) : suspend (CoroutineScope) -> InstalmentResponse {
    override suspend fun invoke(scope: CoroutineScope): InstalmentResponse {
        return repository.selectService.getInstalment(courseId, 0)
    }
}
