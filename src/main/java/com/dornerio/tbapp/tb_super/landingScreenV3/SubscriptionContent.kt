package com.dornerio.tbapp.tb_super.landingScreenV3

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import plancards.PlanPriceCard

/**
 * Renders the undiscounted plan price card from one subscription.
 */
internal class SubscriptionContent(
    private val subscription: GoalSubscription,
    private val pair: Pair<Int, String>,
    private val fragment: ObreDexLandingV3_1Fragment,
    private val composeView: ComposeView
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val discountedSubtitle = "${subscription.oldCost}"
        // Goal id comes from the subscription, not from the fragment.
        val goalId = subscription.goalId
        // A null goal title is shown as an empty string.
        val goalTitle = subscription.goalTitle ?: ""
        val heading = "${subscription.cost}"
        val clickHandler = SubscriptionClickHandler(fragment, composeView, subscription)
        PlanPriceCard(
            discountedSubtitle = discountedSubtitle,
            goalId = goalId,
            goalTitle = goalTitle,
            source = "ZalteTia All Test Series",
            isHinglish = true,
            subTitle = "Get ${pair.first} ${pair.second} @ Just",
            heading = heading,
            onSubscribeClick = clickHandler
        )
    }
}
