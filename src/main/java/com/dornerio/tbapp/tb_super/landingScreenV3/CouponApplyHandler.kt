/*
 * Buy-click callback for the discounted plan card. It ignores both arguments and posts a goal-join
 * click with the fragment's goal id and title and the code of the coupon in the shared state,
 * which is the coupon the card shows.
 */
package com.dornerio.tbapp.tb_super.landingScreenV3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import com.dornerio.tbapp.models.dynamicCoupons.Coupon

internal class CouponApplyHandler(
    private val fragment: ObreDexLandingV3_1Fragment,
    private val composeView: ComposeView,
    private val couponState: MutableState<Coupon?>
) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        onApplyCoupon(p1, p2)
    }

    private fun onApplyCoupon(gid: String, title: String) {
        // An absent coupon or code sends an empty string.
        fragment.goalViewModel?.postGoalJoinClicked(
            fragment.goalId,
            fragment.goalTitle,
            composeView.context,
            CouponPriceContent.getCoupon(couponState)?.code.orEmpty()
        )
    }
}
