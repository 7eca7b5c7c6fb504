package com.dornerio.tbapp.tb_super.landingScreenV3

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import app.shimmer.PlanPriceCard

/**
 * Renders the plan price card from one subscription: its price, and its old price struck through.
 */
internal class SubscriptionContent(
    private val subscription: GoalSubscription,
    private val pair: Pair<Int, String>,
    private val fragment: ObreDexLandingV3_1Fragment,
    private val composeView: ComposeView
) {
    @Composable
    operator fun invoke() {
        val discountedSubtitle = "${subscription.oldCost}"
        // Goal id comes from the subscription, not from the fragment.
        val goalId = subscription.goalId
        // A null goal title is shown as an empty string.
        val goalTitle = subscription.goalTitle ?: ""
        val heading = "${subscription.cost}"
        val clickHandler = SubscriptionClickHandler(fragment, composeView, subscription)
        PlanPriceCard(
            monthlyCharge = discountedSubtitle,
            priceLabel = goalId,
            priceText = goalTitle,
            subscriptionText = "ZalteTia All Test Series",
            // the caller's form flags it (isHinglish = true): the plan's price under its subtitle,
            // the old price struck through
            showDiscount = true,
            discountText = "Get ${pair.first} ${pair.second} @ Just",
            planText = heading,
            onBuyClick = clickHandler
        )
    }
}
