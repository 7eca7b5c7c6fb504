/*
 * Wraps a coupon check for one course and coupon code as a suspend function of a scope, which it
 * ignores, and returns the repository's nullable response unchanged.
 */
package app.emi2

import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import kotlinx.coroutines.CoroutineScope

internal class CouponDataCoroutine(
    private val repository: EmiRepositoryImpl,
    private val courseId: String,
    private val couponCode: String
) : suspend (CoroutineScope) -> CouponCodeResponse? {
    override suspend fun invoke(scope: CoroutineScope): CouponCodeResponse? {
        return repository.primaryRepository.verifyCouponCode(courseId, "", "", couponCode)
    }
}
