package app.emi2

import com.dornerio.tbapp.models.payment.instalment.InstalmentResponse

internal class StudentEmiCoroutine(
    private val repository: EmiRepositoryImpl,
    private val courseId: String
) : suspend () -> InstalmentResponse {
    override suspend fun invoke(): InstalmentResponse {
        // Same instalment request as EmiDataCoroutine, but with no coupon code.
        return repository.selectService.getInstalment(courseId, 0)
    }
}
