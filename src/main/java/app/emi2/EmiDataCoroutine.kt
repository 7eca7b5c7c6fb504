/*
 * Requests instalment data for one course with a coupon code applied, through the repository's
 * select service, as a suspend function whose scope argument is unused.
 */
package app.emi2

import com.dornerio.tbapp.models.payment.instalment.InstalmentResponse
import kotlinx.coroutines.CoroutineScope

internal class EmiDataCoroutine(
    private val repository: EmiRepositoryImpl,
    private val courseId: String,
    private val couponCode: String
) : suspend (CoroutineScope) -> InstalmentResponse {
    override suspend fun invoke(scope: CoroutineScope): InstalmentResponse {
        return repository.selectService.getInstalment(courseId, 0, couponCode = couponCode)
    }
}
