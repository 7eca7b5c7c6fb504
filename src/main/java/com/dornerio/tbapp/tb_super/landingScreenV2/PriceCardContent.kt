/*
 * Renders a discounted plan card for a goal, but only when the view model reports a primary user
 * or a coupon is cached for the goal. Otherwise it draws nothing.
 */
package com.dornerio.tbapp.tb_super.landingScreenV2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import app.helper.SubscriptionUtil
import app.prefs.CouponCache
import app.shimmer.DiscountedPlanCard

internal class PriceCardContent(
    private val fragment: ObreDexLandingOverviewFragment,
    private val subscription: GoalSubscription,
    private val validity: Pair<Int, String>,
    private val view: ComposeView
) {

    @Composable
    operator fun invoke() {
        // With no view model, isPrimary is null and is treated as not primary.
        val primaryLiveData = fragment.viewModel?.getIsPrimaryFlag()
        val isPrimary = primaryLiveData?.observeAsState()?.value
        // Remembered across recompositions; while isPrimary is true it is read again from the
        // cache on each recomposition.
        var coupon by remember { mutableStateOf(CouponCache.getCouponForGoal(fragment.goalId)) }
        if (isPrimary == true || coupon != null) {
            if (isPrimary == true) {
                coupon = CouponCache.getCouponForGoal(fragment.goalId)
            }
            // Worked out once, from the coupon present when this branch is first composed; later
            // changes to coupon do not update it.
            val millis by remember {
                mutableStateOf(SubscriptionUtil.getCouponRemainingMillis(coupon))
            }
            // A join click sends the goal id and title and the coupon code, or "" when there is no
            // coupon.
            DiscountedPlanCard(
                subscription.oldCost.toString(),
                millis,
                subscription.cost.toString(),
                "Get ${validity.first} ${validity.second} @ Just",
                fragment.goalId,
                fragment.goalTitle,
                planSubtitle = "ZalteTia Landing Page",
                // The card always shows its buy button (showJoinButton = true in the caller's form).
                coupon = coupon
            ) { gid, title ->
                fragment.viewModel?.postGoalJoinClicked(
                    fragment.goalId,
                    fragment.goalTitle,
                    view.context,
                    coupon?.code ?: ""
                )
            }
        }
    }
}
