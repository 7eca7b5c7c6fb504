/*
 * Makes the same order API coupon call as CouponResponseCoroutine for one course id. Exceptions
 * from that call are not caught and reach the caller.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.dynamicCoupons.DraveToResponse
import kotlinx.coroutines.CoroutineScope

internal class SellingCouponResponseCoroutine(
    private val repo: VelviRaRepo,
    private val courseId: String
) : suspend (CoroutineScope) -> DraveToResponse {

    override suspend fun invoke(scope: CoroutineScope): DraveToResponse {
        return repo.getOrderApiLazy().fetchCoupons(courseId)
    }
}
