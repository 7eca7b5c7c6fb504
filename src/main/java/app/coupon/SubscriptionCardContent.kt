/*
 * Draws one plan's card body as a composable class: the caller builds it with the plan, the coupon
 * and free flags and a callback, then invokes it during composition. The highlight colour is read
 * from a State, so a change of that colour recomposes the body with the new background. A title
 * row holds the plan name with its price after it. The description, the coupon line and the lucky
 * deal each appear only when their data is present. The deal's Know More tap goes through
 * KnowMoreAction, built from the callback, the deal and the plan.
 */
package app.coupon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.ui.typography.captionTextStyle
import com.dornerio.tbapp.models.tb_super.PlansKnowMoreDTO
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import com.dornerio.tbapp.resource_module.R
import java.util.Date

/**
 * The offer card's body, on the animated highlight colour: the plan's title and description, its
 * price (free, or the cost with the old cost struck through when higher), the applied coupon's
 * text, and the plan's lucky deal while it runs ("Know More" opens its rules).
 */
class SubscriptionCardContent(
    private val borderColor: State<Color>,
    private val goalSubscription: GoalSubscription,
    private val couponApplied: Boolean,
    private val isApplied: Boolean,
    private val isFree: Boolean,
    private val onOfferKnowMoreClick: (PlansKnowMoreDTO) -> Unit
) {

    @Composable
    operator fun invoke() {
        // Reading borderColor.value here ties this body's recomposition to the animated colour.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(borderColor.value)
                .padding(16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the title the width the price leaves, so a long title stays in
                // its share instead of pushing the price off the row.
                Text(
                    text = goalSubscription.title,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.subtitle1
                )
                Spacer(Modifier.width(8.dp))
                // isFree overrides both costs: a free plan shows only the free label and never a
                // price.
                if (isFree) {
                    Text(
                        text = stringResource(R.string.free_title),
                        color = MaterialTheme.colors.onSurface,
                        style = MaterialTheme.typography.subtitle1
                    )
                } else {
                    // The old cost is struck through only when it is strictly higher. For example,
                    // oldCost 999 with cost 499 shows ₹999 struck through and then ₹499, while 499
                    // with 499 shows ₹499 alone.
                    if (goalSubscription.oldCost > goalSubscription.cost) {
                        Text(
                            text = "₹${goalSubscription.oldCost}",
                            color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                            textDecoration = TextDecoration.LineThrough,
                            style = captionTextStyle
                        )
                        Spacer(Modifier.width(4.dp))
                    }
                    Text(
                        text = "₹${goalSubscription.cost}",
                        color = MaterialTheme.colors.onSurface,
                        style = MaterialTheme.typography.subtitle1
                    )
                }
            }
            if (goalSubscription.description.isNotEmpty()) {
                Text(
                    text = goalSubscription.description,
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                    style = captionTextStyle
                )
            }
            // The coupon line shows only on the plan the applied coupon belongs to.
            val couponAppliedText = goalSubscription.couponAppliedText
            // All three conditions must hold: a coupon is in use, this plan is the applied one,
            // and its text is present. Null text and empty text both hide the line.
            if (couponApplied && isApplied && !couponAppliedText.isNullOrEmpty()) {
                Text(
                    text = couponAppliedText,
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colors.secondary,
                    style = captionTextStyle
                )
            }
            val luckyDeal = goalSubscription.offers?.luckyDeal
            // Date() is taken anew on each composition, so whether the deal is running is checked
            // again only when this body recomposes.
            if (luckyDeal != null && luckyDeal.isOfferActive(Date())) {
                // A missing end time or prize is passed as an empty string, and a missing image as
                // null; the image URL is the prize image's max entry.
                LuckyDealCard(
                    modifier = Modifier.padding(top = 8.dp),
                    offerEndTime = luckyDeal.endTime ?: "",
                    prizeName = luckyDeal.prize ?: "",
                    imageUrl = luckyDeal.imageInfo?.prizeImage?.max,
                    planName = goalSubscription.title,
                    onOfferKnowMoreClick = KnowMoreAction(onOfferKnowMoreClick, luckyDeal, goalSubscription)
                )
            }
        }
    }
}
