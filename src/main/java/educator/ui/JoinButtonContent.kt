/*
 * Composable content for a join button. It picks its label from the not-purchased pricing data and
 * renders it with medium label typography and vertical padding.
 */
package educator.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import goal.GoalMeta
import app.faculty.pitch.PurchaseState
import app.ui.typography.getLabelMedium

internal class JoinButtonContent(
    private val purchaseState: PurchaseState,
    private val goalMeta: GoalMeta?,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        val style = getLabelMedium()
        // Callers must pass a NotPurchased state, since the cast throws for any other. show is
        // true only when every step is non-null and shouldShowPerMonthInCTA is exactly true; a
        // null anywhere gives false.
        val show = (purchaseState as PurchaseState.NotPurchased).purchaseInfo
            ?.cheapestSubscriptionOfGoal
            ?.let { it.shouldShowPerMonthInCTA == true }
            ?: false
        // The non-null assertions are reached only when show is true, which already required
        // purchaseInfo and cheapestSubscriptionOfGoal to be non-null. A price of 499 ends the
        // label with "₹499".
        val label = if (show) {
            "Join ${goalMeta?.goalTitle} ZalteTia @ ₹${purchaseState.purchaseInfo!!.cheapestSubscriptionOfGoal!!.price}"
        } else {
            "Join Now"
        }
        Text(
            text = label,
            modifier = Modifier.padding(
                top = 8.dp,
                bottom = 8.dp,
            ),
            style = style,
        )
    }
}
