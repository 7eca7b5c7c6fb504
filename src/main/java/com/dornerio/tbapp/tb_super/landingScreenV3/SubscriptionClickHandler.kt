/*
 * Buy-click callback for the plan price card. Unlike CouponApplyHandler, it passes on the goal id
 * and title it receives from the card, together with the subscription's own coupon, or an empty
 * string when there is none.
 */
package com.dornerio.tbapp.tb_super.landingScreenV3

import androidx.compose.ui.platform.ComposeView
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription

internal class SubscriptionClickHandler(
    private val fragment: ObreDexLandingV3_1Fragment,
    private val composeView: ComposeView,
    private val subscription: GoalSubscription
) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        onSubscribeClick(p1, p2)
    }

    private fun onSubscribeClick(gid: String, title: String) {
        fragment.goalViewModel?.postGoalJoinClicked(gid, title, composeView.context, subscription.coupon.orEmpty())
    }
}
