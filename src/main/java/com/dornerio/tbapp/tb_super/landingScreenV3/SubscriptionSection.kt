/*
 * Wraps SubscriptionContent in the app's ThemeContent, so the plan price card for one subscription
 * composes inside that theme; it only passes on its four constructor values.
 */
package com.dornerio.tbapp.tb_super.landingScreenV3

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import app.ui.typography.ThemeContent

internal class SubscriptionSection(
    private val subscription: GoalSubscription,
    private val pair: Pair<Int, String>,
    private val fragment: ObreDexLandingV3_1Fragment,
    private val composeView: ComposeView
) {
    @Composable
    operator fun invoke() {
        ThemeContent { SubscriptionContent(subscription, pair, fragment, composeView)() }
    }
}
