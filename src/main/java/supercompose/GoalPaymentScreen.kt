/*
 * Draws a card with an optional pitch title, the discounted price and a full-width join button
 * that calls onJoinNow. Nothing is drawn when the state hides the component.
 */
package supercompose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.tb_super.purchase.GoalPurchaseStateData
import com.dornerio.tbapp.resource_module.R

/**
 * The goal purchase card of the goal pages: the pending-payment pitch, the discounted price and a
 * join button. The card shows only while the state asks for it (showComponent).
 */
@Composable
fun GoalPaymentScreen(goalPaymentStateData: GoalPurchaseStateData, onJoinNow: () -> Unit) {
    // The check is against false, so the card is drawn for any other value.
    if (goalPaymentStateData.showComponent == false) return
    Card(modifier = Modifier.fillMaxWidth().padding(16.dp), elevation = 2.dp) {
        Column(modifier = Modifier.padding(16.dp)) {
            // With no pitch title, no title line is drawn.
            goalPaymentStateData.pendingPaymentPitchTitle?.let {
                Text(text = it, style = MaterialTheme.typography.subtitle1)
            }
            // A zero or negative price shows no price line. A positive one is printed without
            // grouping, e.g. 1499 shows as ₹1499.
            if (goalPaymentStateData.discountedCost > 0) {
                Text(text = "₹${goalPaymentStateData.discountedCost}", style = MaterialTheme.typography.h6)
            }
            // The button is always drawn while the card shows. A tap calls onJoinNow directly.
            Button(onClick = onJoinNow, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
                Text(text = stringResource(R.string.join_now))
            }
        }
    }
}
