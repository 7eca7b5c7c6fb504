/*
 * Fetches the dynamic coupons for one course through the order API. It is packaged as a suspend
 * function of CoroutineScope, and any failure from the call reaches the caller.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.dynamicCoupons.DraveToResponse
import kotlinx.coroutines.CoroutineScope

internal class CouponResponseCoroutine(
    private val repo: VelviRaRepo,
    private val courseId: String
) : suspend (CoroutineScope) -> DraveToResponse {

    override suspend fun invoke(scope: CoroutineScope): DraveToResponse {
        return repo.getOrderApiLazy().fetchCoupons(courseId)
    }
}
