/*
 * Renders a themed plan price card from a goal subscription: old cost, current cost and validity
 * text. A join click is passed to the view model along with the subscription's coupon.
 */
package com.dornerio.tbapp.tb_super.landingScreenV2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import app.shimmer.PlanPriceCard
import app.ui.typography.ThemeContent

internal class SubscriptionContent(
    private val subscription: GoalSubscription,
    private val validity: Pair<Int, String>,
    private val fragment: ObreDexLandingOverviewFragment,
    private val view: ComposeView
) {

    @Composable
    operator fun invoke() {
        ThemeContent {
            // Validity (3, "Months") gives the text "Get 3 Months @ Just"; a null goal title
            // becomes "". A join click passes the subscription's coupon, or "" when it is null.
            PlanPriceCard(
                subscription.oldCost.toString(),
                subscription.goalId,
                subscription.goalTitle ?: "",
                subscriptionText = "ZalteTia All Test Series",
                // The card always shows its buy button (showJoinButton = true in the caller's form).
                discountText = "Get ${validity.first} ${validity.second} @ Just",
                planText = subscription.cost.toString()
            ) { gid, title ->
                fragment.viewModel?.postGoalJoinClicked(
                    gid,
                    title,
                    view.context,
                    subscription?.coupon ?: ""
                )
            }
        }
    }
}
