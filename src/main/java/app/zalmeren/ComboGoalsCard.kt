/*
 * Renders one goal as a clickable card. Its click handler works in a set order: it first hands an
 * attribute map to the caller's event callback, then starts the landing activity. The card shows
 * the card-specific title and icon when present, while the event and the landing page take
 * properties.title. The right column stacks the title, an optional subtitle, either the active
 * label or GoalPrice, and an optional coupon line. A bottom "See all batches" text appears only
 * when showSeeAllBatches is set.
 */
package app.zalmeren

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import app.analytics.events.EventAttributes
import app.analytics.events.KeyValueAttributes
import app.paging.resolveImageUrl
import coil.compose.AsyncImage
import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalCard
import com.dornerio.tbapp.tb_super.landingScreen.ObreDexLandingActivity
import androidx.compose.ui.res.stringResource
import java.util.concurrent.TimeUnit

/**
 * One goal pass as a card: its image, title, subtitle and price (old price and discount when the
 * price is cut), or the "active" label for a goal the user already holds. A tap reports the goal
 * (screen, goal, paid state, position) and opens the goal's landing page; "see all batches" posts
 * the explore-more click (LandingClickEventAction). The price block follows GoalCardContent.
 * GUESS: the first caller's positional Booleans besides isSelected and showSeeAllBatches are read
 * as isActive (the active label instead of the price) and showCoupon (the goal's coupon line);
 * both callers leave them off.
 */
@Composable
fun ComboGoalsCard(
    goal: GoalCard,
    isActive: Boolean = false,
    isSelected: Boolean,
    showSeeAllBatches: Boolean = false,
    showCoupon: Boolean = false,
    subtitle: String? = null,
    screenName: String,
    position: Int = -1,
    onZalmeRenClickEvent: (EventAttributes) -> Unit,
) {
    // Read during composition, because a composition local cannot be read inside the click lambda.
    val context = LocalContext.current
    val properties = goal.properties
    // An empty or missing card title or icon falls back to the plain one.
    val title = properties.cardTitle?.takeIf { it.isNotEmpty() } ?: properties.title
    val image = properties.cardIcon?.url?.takeIf { it.isNotEmpty() } ?: properties.icon
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable {
                // A caller that passes no position reports -1. The map is wrapped in
                // KeyValueAttributes, so the callback runs before the landing activity is started.
                val attributes = hashMapOf<String, Any>(
                    "screen" to screenName,
                    "goalID" to goal.id,
                    "goalName" to properties.title,
                    "isPaid" to goal.isSubscribed,
                    "position" to position
                )
                onZalmeRenClickEvent(KeyValueAttributes(attributes))
                // The landing page is titled with properties.title, not the card title shown on
                // the card.
                ObreDexLandingActivity.start(context, goal.id, properties.title)
            },
        shape = RoundedCornerShape(8.dp),
        border = if (isSelected) BorderStroke(1.dp, MaterialTheme.colors.primary) else null,
        elevation = 2.dp
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // resolveImageUrl receives either the card icon's url or the plain icon, chosen by
                // the fallback above.
                AsyncImage(
                    model = resolveImageUrl(image),
                    contentDescription = "combo goals image",
                    modifier = Modifier
                        .size(width = 100.dp, height = 92.dp)
                        .clip(RoundedCornerShape(8.dp))
                )
                Spacer(modifier = Modifier.width(12.dp))
                // The weight gives this column whatever width is left after the 100 dp image and
                // the 12 dp spacer, so a long title wraps instead of pushing the image aside.
                Column(modifier = Modifier.weight(1f)) {
                    // The title may carry HTML. It is parsed and then flattened with toString, so
                    // tags are dropped and only the text is shown.
                    Text(
                        text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
                        style = MaterialTheme.typography.subtitle1,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colors.onSurface
                    )
                    // A null subtitle and an empty one both leave out the line, so no blank gap
                    // appears.
                    if (!subtitle.isNullOrEmpty()) {
                        Text(
                            text = subtitle,
                            style = MaterialTheme.typography.body2,
                            color = MaterialTheme.colors.onSurface
                        )
                    }
                    // An active goal shows only the label, and none of the price block is drawn.
                    if (isActive) {
                        Text(
                            text = stringResource(R.string.active_label),
                            style = MaterialTheme.typography.caption,
                            color = MaterialTheme.colors.primary
                        )
                    } else {
                        GoalPrice(goal)
                    }
                    val couponText = goal.coupon?.shortDesc
                    // The line needs both the flag and a non-empty shortDesc, so a goal without a
                    // coupon shows nothing even when showCoupon is set.
                    if (showCoupon && !couponText.isNullOrEmpty()) {
                        Text(
                            text = couponText,
                            style = MaterialTheme.typography.caption,
                            color = MaterialTheme.colors.secondary
                        )
                    }
                }
            }
            if (showSeeAllBatches) {
                Text(
                    text = "See all batches",
                    style = MaterialTheme.typography.button,
                    color = MaterialTheme.colors.primary,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .clickable { LandingClickEventAction() }
                )
            }
        }
    }
}

/** Old price and discount only when the old price is above the price; validity is in nanoseconds. */
@Composable
private fun GoalPrice(goal: GoalCard) {
    // A goal without goalSubs draws nothing here, not even the price line.
    val subs = goal.goalSubs ?: return
    // The struck-through row shows only when the old cost is strictly higher. For example, oldCost
    // 999 and cost 799 shows 999 struck out, while equal costs skip the row.
    if (subs.oldCost > subs.cost) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = subs.oldCost.toString(),
                style = MaterialTheme.typography.caption,
                textDecoration = TextDecoration.LineThrough,
                color = MaterialTheme.colors.onSurface
            )
            // With a null discountPercent the old price appears alone, with no spacer.
            goal.discountPercent?.let {
                Spacer(modifier = Modifier.width(6.dp))
                Text(text = "$it% OFF", style = MaterialTheme.typography.caption, color = MaterialTheme.colors.secondary)
            }
        }
    }
    // The validity is converted to whole days and then integer-divided by 30. For example, 180
    // days in nanoseconds gives 180 / 30 = 6 months, 45 days gives 1, and anything under 30 days
    // gives 0.
    Text(
        text = "₹${subs.cost} for ${TimeUnit.NANOSECONDS.toDays(subs.validity) / 30} months",
        style = MaterialTheme.typography.body2,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colors.onSurface
    )
}
