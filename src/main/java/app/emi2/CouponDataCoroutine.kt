package app.emi2

import com.dornerio.tbapp.models.coupon.CouponCodeResponse

internal class CouponDataCoroutine(
    private val repository: EmiRepositoryImpl,
    private val courseId: String,
    private val couponCode: String
) : suspend () -> CouponCodeResponse? {
    override suspend fun invoke(): CouponCodeResponse? {
        // Verifies the coupon with two empty strings passed in the middle arguments.
        return repository.primaryRepository.verifyCouponCode(courseId, "", "", couponCode)
    }
}
