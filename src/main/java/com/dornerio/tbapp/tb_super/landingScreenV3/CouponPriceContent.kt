/*
 * Composes the discounted plan card for a goal. The card shows only when the view model's primary
 * flag is true or a coupon is cached for the goal. A coupon state remembered across recompositions
 * is seeded from CouponCache and reloaded each time the flag reads true. CouponApplyHandler reads
 * the same state, so a buy click uses the coupon on screen.
 */
package com.dornerio.tbapp.tb_super.landingScreenV3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import app.helper.SubscriptionUtil
import app.shimmer.DiscountedPlanCard
import app.prefs.CouponCache

internal class CouponPriceContent(
    private val fragment: ObreDexLandingV3_1Fragment,
    private val subscription: GoalSubscription,
    private val pair: Pair<Int, String>,
    private val composeView: ComposeView
) {
    @Composable
    operator fun invoke() {
        // This is null when there is no view model or the LiveData has no value yet, and only an
        // exact true counts below.
        val primaryFlag = fragment.goalViewModel?.getIsPrimaryFlag()?.observeAsState()?.value
        val couponState = remember {
            mutableStateOf(CouponCache.getCouponForGoal(fragment.goalId))
        }

        if (primaryFlag == true || getCoupon(couponState) != null) {
            // Reload the cached coupon whenever the flag is raised
            if (primaryFlag == true) {
                writeCouponState(couponState, CouponCache.getCouponForGoal(fragment.goalId))
            }

            // Computed once, on the first entry into this branch, and not refreshed when the
            // coupon changes, so the expiry reflects the coupon present at that moment.
            val costState = remember {
                mutableStateOf(SubscriptionUtil.getCouponRemainingMillis(getCoupon(couponState)))
            }

            DiscountedPlanCard(
                monthlyCharge = "${subscription.oldCost}",
                expiryMillis = readCostState(costState),
                discountedPrice = "${subscription.cost}",
                subscriptionText = "Get ${pair.first} ${pair.second} @ Just",
                priceTag = fragment.goalId,
                planName = fragment.goalTitle,
                planSubtitle = "ZalteTia Landing Page",
                showBadge = true,
                coupon = getCoupon(couponState),
                isHidden = false,
                onBuyClick = CouponApplyHandler(fragment, composeView, couponState)
            )
        }
    }

    /**
     * Accessors over the remembered states; getCoupon is internal so that CouponApplyHandler reads
     * the same state.
     */
    companion object {
        internal fun getCoupon(state: MutableState<Coupon?>): Coupon? = state.value
        private fun writeCouponState(state: MutableState<Coupon?>, coupon: Coupon?) {
            state.value = coupon
        }
        private fun readCostState(state: MutableState<Long>): Long = state.value
    }
}
