package com.dornerio.tbapp.tb_super.landingScreenV2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import shimmer.PlanPriceCard
import app.ui.typography.ThemeContent

/**
 * Compose content for the plain price card; the join click passes the goal id and title given back
 * by the card.
 */
internal class SubscriptionContent(
    private val subscription: GoalSubscription,
    private val validity: Pair<Int, String>,
    private val fragment: ObreDexLandingOverviewFragment,
    private val view: ComposeView
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ThemeContent {
            PlanPriceCard(
                subscription.oldCost.toString(),
                subscription.goalId,
                subscription.goalTitle ?: "",
                screenName = "ZalteTia All Test Series",
                showJoinButton = true,
                title = "Get ${validity.first} ${validity.second} @ Just",
                price = subscription.cost.toString()
            ) { gid, title ->
                fragment.viewModelOf?.postGoalJoinClicked(
                    gid,
                    title,
                    view.context,
                    subscription?.coupon ?: ""
                )
            }
        }
    }
}
