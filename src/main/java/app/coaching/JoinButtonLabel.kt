/*
 * Renders the centered button text for a join call-to-action in onPrimary color with the shared
 * button style. When the goal's cheapest subscription exists and its shouldShowPerMonthInCTA flag
 * is set, the label names the goal title and that subscription's price. If either condition fails,
 * the label is "Join Now".
 */
package app.coaching

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.ui.typography.TextStyles
import goal.testseries.model.TestSeriesLockedDialogFragmentUIModel

internal class JoinButtonLabel(
    private val goalData: TestSeriesLockedDialogFragmentUIModel
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The && short-circuits, so the non-null assertions run only after the null check
        // succeeds. For example, a null purchaseInfo makes the check false and gives "Join Now".
        Text(
            text = if (goalData.goalCheapestSubscription?.purchaseInfo?.cheapestSubscriptionOfGoal != null
                && goalData.goalCheapestSubscription?.purchaseInfo?.cheapestSubscriptionOfGoal!!.shouldShowPerMonthInCTA
            ) {
                "Join ${goalData.goalTitle} ZalteTia @ ₹${goalData.goalCheapestSubscription?.purchaseInfo?.cheapestSubscriptionOfGoal!!.price}"
            } else {
                "Join Now"
            },
            color = MaterialTheme.colors.onPrimary,
            textAlign = TextAlign.Center,
            style = TextStyles.button,
        )
    }
}
