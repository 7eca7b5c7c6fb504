/*
 * Fetches and validates coupons through CouponApi2, running each request on the inherited
 * ioDispatcher and returning the parsed response. fetchCoupons uses the goal-specific endpoint
 * only when a content id is given. In that case it first asks GoalPassUtils whether the goal is
 * active, so the request can include renewal coupons.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.CouponApi2
import app.course.progress.GoalPassUtils
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.dynamicCoupons.DraveToResponse
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class DraveToRepository : BaseRepository() {
    private val draveToService = retrofit.create(CouponApi2::class.java)

    suspend fun fetchCoupons(
        studentId: String,
        isCustomGoal: Boolean = false,
        contentId: String = "",
        customGoalEnabled: Boolean = false
    ): DraveToResponse {
        return withContext(ioDispatcher) {
            val result =
                if (contentId.isBlank()) {
                    async {
                        draveToService.getStudentCoupons(
                            studentId,
                            isCustomGoal
                        )
                    }
                } else {
                    // Evaluated before the request starts. sendRenewalCoupon is true exactly when
                    // this reports the goal active.
                    val isSubscribedGoal = GoalPassUtils.isGoalActive(contentId)
                    async {
                        draveToService.getStudentCouponsByGoalId(
                            studentId,
                            isCustomGoal,
                            goalId = contentId,
                            sendRenewalCoupon = isSubscribedGoal
                        )
                    }
                }
            result.await()
        }
    }

    suspend fun verifyCouponCode(
        _userId: String,
        _couponCode: String,
        uid: String,
        source: String,
        uType: String = "",
        customGoalId: String = "",
        _studentEmail: String = "",
        _pageName: String = ""
    ): CouponCodeResponse {
        return withContext(ioDispatcher) {
            draveToService.validateCoupon(_userId, "android", _couponCode, uid, source)
        }
    }
}
