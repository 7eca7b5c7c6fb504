/*
 * Draws one pass plan as a Material card and keeps no state of its own. Whether the card is
 * selected and whether its details are open both come from the caller, and every tap leaves
 * through a callback. A tap on the card body reports the plan id to onSelectPlan, so the caller
 * decides which card gets the selected border. The Know more action builds a PlansKnowMoreDTO from
 * the plan's text and passes it to onKnowMoreDismiss. That action is left out entirely when
 * isButtonNotVisible is true.
 */
package offer.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tb_super.PlansKnowMoreDTO

/**
 * One pass plan as a selectable card: title and description on the left, old price (struck
 * through when higher) and price on the right; a tap selects the plan by its id. Unless
 * isButtonNotVisible, a "Know more" action hands the plan's details (title, description lines)
 * on; showing marks the card whose details are open.
 */
@Composable
fun PassKnowMoreCard(
    plan: TBPass,
    isSelected: Boolean,
    isButtonNotVisible: Boolean,
    showing: Boolean,
    onKnowMoreDismiss: (PlansKnowMoreDTO) -> Unit,
    onSelectPlan: (String) -> Unit,
) {
    // Selection and open details are styled independently. isSelected draws a 2dp border in the
    // primary colour, otherwise a faint 1dp one, while showing lifts the card to 4dp elevation, so
    // a card can show either state, both or neither.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable { onSelectPlan(plan._id) },
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(
            if (isSelected) 2.dp else 1.dp,
            if (isSelected) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface.copy(alpha = 0.2f)
        ),
        elevation = if (showing) 4.dp else 0.dp
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 lets the title column take all the width left after the price column,
                // which keeps the prices pinned to the right edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = plan.title.orEmpty(),
                        style = MaterialTheme.typography.subtitle1,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colors.onSurface
                    )
                    plan.description?.takeIf { it.isNotBlank() }?.let {
                        Text(text = it, style = MaterialTheme.typography.caption, color = MaterialTheme.colors.onSurface)
                    }
                }
                Column(horizontalAlignment = Alignment.End) {
                    // The old price appears only when it is strictly higher: oldCost 999 with cost
                    // 799 shows a struck-through ₹999 above ₹799, while equal prices show ₹799
                    // alone.
                    if (plan.oldCost > plan.cost) {
                        Text(
                            text = "₹${plan.oldCost}",
                            style = MaterialTheme.typography.caption,
                            textDecoration = TextDecoration.LineThrough,
                            color = MaterialTheme.colors.onSurface
                        )
                    }
                    Text(
                        text = "₹${plan.cost}",
                        style = MaterialTheme.typography.subtitle1,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colors.onSurface
                    )
                }
            }
            if (!isButtonNotVisible) {
                // Description lines are split on line breaks and blank ones are dropped, so
                // "A\n\nB" becomes [A, B] and a null description becomes an empty list; the title
                // fills both of the DTO's last two fields.
                TextButton(onClick = {
                    onKnowMoreDismiss(
                        PlansKnowMoreDTO(
                            "",
                            plan.description?.lines()?.filter { it.isNotBlank() }.orEmpty(),
                            plan.title.orEmpty(),
                            plan.title.orEmpty()
                        )
                    )
                }) {
                    Text(text = "Know more", color = MaterialTheme.colors.secondaryVariant)
                }
            }
        }
    }
}
