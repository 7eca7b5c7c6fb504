/*
 * Renders the prompt to finish paying for a pass, built only from a PassPurchaseStateData and one
 * click callback. PassPurchaseStateContent is the entry point: it places the summary card from
 * PassPurchaseSummary and the badge from PaymentIncompleteMessage in a ConstraintLayout, where the
 * badge is constrained against the card's reference. The card shows the product title, the
 * struck-through old cost, the discounted cost, an optional coupon line and a button that passes
 * taps to onCompletePaymentClicked. No state is held here, and light or dark colours are picked on
 * each recomposition by calling isDarkSurface().
 */
package app.pass.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import components.ResizableText as AutoResizeText
import components.PrimaryButton
import app.auth.ui.isDarkSurface
import app.ui.modifiers.coloredShadow
import app.ui.typography.couponLabel
import app.ui.typography.darkPrimary3
import app.ui.typography.defaultTextStyle
import app.ui.typography.divider
import app.ui.typography.fieldError
import app.ui.typography.new18RegularTextStyle
import app.ui.typography.primary
import app.ui.typography.primary4
import app.ui.typography.primary50
import app.ui.typography.promocardButton
import app.ui.typography.promocardSubTitle
import app.ui.typography.promocardTitle
import com.dornerio.tbapp.models.tbpass.purchaseState.PassPurchaseStateData
import com.dornerio.tbapp.resource_module.R

/**
 * Card with two rows: a price header, then an action strip with the optional coupon and the
 * payment button. When called from PassPurchaseStateContent, the modifier carries the
 * ConstraintLayout placement for the card.
 */
@Composable
fun PassPurchaseSummary(
    modifier: Modifier = Modifier,
    goalPurchaseStateData: PassPurchaseStateData,
    onCompletePaymentClicked: () -> Unit
) {
    // The border's gradient pair depends on the surface: one list when isDarkSurface() is true,
    // the other otherwise. Brush.horizontalGradient draws the pair from left to right.
    val cardGradientColors = if (isDarkSurface()) {
        listOf(Color(0xF3F0FF), Color(0xFFF04354))
    } else {
        listOf(Color(0xFFF3F0FF), Color(0xFFFFB0B0))
    }
    // The border and the card shape use the same 12.dp corner radius, so the gradient outline
    // follows the card's rounded edge. The coloured shadow is tinted with the theme's divider
    // colour.
    Card(
            modifier = modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .border(1.dp, Brush.horizontalGradient(cardGradientColors), RoundedCornerShape(12.dp))
                    .coloredShadow(MaterialTheme.colors.divider(), 0.2f, 12.dp, 12.dp, 3.dp, 0.dp),
            shape = RoundedCornerShape(12.dp)
    ) {
        Column(
                modifier = modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.surface),
        ) {
            Row(
                    modifier = Modifier
                            .padding(start = 16.dp, top = 22.dp, end = 23.dp, bottom = 12.dp)
                            .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The weights split the header row after its padding: the text column gets 2.5 of
                // 3.5 parts, about 71%, and the price column gets the remaining part, about 29%.
                Column(
                        modifier = Modifier.weight(2.5f),
                ) {
                    Text(
                            text = "Complete your payment for",
                            color = MaterialTheme.colors.onSurface,
                            style = fieldError()
                    )
                    // The title is read through a nullable passProduct and followed by the fixed
                    // suffix " - Pass".
                    Text(
                            text = "${goalPurchaseStateData.passProduct?.title} - Pass",
                            color = MaterialTheme.colors.onSurface,
                            style = promocardTitle()
                    )
                }
                Column(
                        modifier = Modifier.weight(1f),
                        horizontalAlignment = Alignment.End
                ) {
                    // "%,d" adds the default locale's grouping separators, so an oldCost of 12499
                    // becomes "₹12,499" in an English locale.
                    val oldCost =
                            "₹" + String.format(
                                    "%,d",
                                    goalPurchaseStateData.passProduct?.oldCost
                            )
                    // The old price is struck through, and its colour switches with the surface so
                    // it reads as secondary against either background.
                    Text(
                            text = oldCost,
                            color = if (isDarkSurface()) Color(0xFF54575E) else primary50,
                            style = defaultTextStyle().copy(textDecoration = TextDecoration.LineThrough)
                    )
                    // The discounted price is read from the state's own discountedCost, not from
                    // passProduct, and is formatted with the same "%,d" pattern as the old cost.
                    val newCost = "₹" + String.format("%,d", goalPurchaseStateData.discountedCost)
                    // The size shrinks from 22sp until a long amount stays on one line inside the
                    // narrower right-hand column.
                    AutoResizeText(
                            text = newCost,
                            color = MaterialTheme.colors.onSurface,
                            style = new18RegularTextStyle().copy(fontSize = 22.sp)
                    )
                }
            }
            // The tint of the action strip depends on the surface: a translucent darkPrimary3 when
            // isDarkSurface() is true, otherwise primary4.
            Row(
                    modifier = modifier
                            .background(
                                    if (isDarkSurface()) darkPrimary3.copy(alpha = 0.24f) else primary4
                            )
                            .padding(vertical = 11.dp)
                            .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The coupon column is emitted only when a coupon exists. With it, weights 2 and 3
                // give the button 3 of 5 parts of the strip. Without it, the button is the only
                // weighted child and takes the whole width, minus its padding.
                if (goalPurchaseStateData.coupon != null) {
                    Column(
                            modifier = Modifier
                                    .padding(start = 15.dp)
                                    .weight(2f),
                    ) {
                        Text(
                                text = "Coupon Applied:",
                                color = MaterialTheme.colors.couponLabel(),
                                style = promocardButton(),
                        )
                        // A coupon with a null shortDesc still shows the "Coupon Applied:" label,
                        // with an empty second line.
                        Text(
                                text = goalPurchaseStateData.coupon?.shortDesc ?: "",
                                color = MaterialTheme.colors.onSurface,
                                style = promocardSubTitle(),
                        )
                    }
                }
                // The height is fixed at 36.dp. The click lambda is passed straight to the button
                // and nothing in this file changes state on a tap.
                PrimaryButton(
                        modifier = Modifier
                                .height(36.dp)
                                .fillMaxWidth()
                                .padding(start = 9.dp, end = 9.dp)
                                .weight(3f),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 6.dp),
                        text = stringResource(R.string.complete_payment),
                        backgroundColor = primary,
                        textColor = Color.White,
                        onClick = onCompletePaymentClicked,
                )
            }
        }
    }
}

/**
 * Lays out the summary card and the incomplete badge in a ConstraintLayout with 16.dp side
 * padding. The state and the callback reach PassPurchaseSummary unchanged.
 */
@Composable
fun PassPurchaseStateContent(
        goalPurchaseStateData: PassPurchaseStateData,
        onCompletePaymentClicked: () -> Unit,
) {
    ConstraintLayout(
            modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(
                            start = 16.dp,
                            top = 24.dp,
                            end = 16.dp,
                            bottom = 12.dp
                    )
    ) {
        // Each destructured reference is a separate constraint handle: summaryRef for the card and
        // incompleteRef for the badge.
        val (incompleteRef, summaryRef) = createRefs()
        PassPurchaseSummary(
                modifier = Modifier.constrainAs(summaryRef, ParentEdgeConstraints),
                goalPurchaseStateData = goalPurchaseStateData,
                onCompletePaymentClicked = onCompletePaymentClicked
        )
        // The message badge is positioned relative to the summary card
        val dividerConstraints = remember(summaryRef) { DividerConstraints(summaryRef) }
        // The badge is emitted after the card, so it draws over the card wherever the two overlap.
        PaymentIncompleteMessage(
                modifier = Modifier.constrainAs(incompleteRef, dividerConstraints)
        )
    }
}

/**
 * A small red pill with an alert icon and white text. It takes only a modifier, so its position is
 * set entirely by the caller.
 */
@Composable
fun PaymentIncompleteMessage(
        modifier: Modifier = Modifier,
) {
    // The vertical gradient is drawn inside 4.dp rounded corners. The padding is applied after the
    // background, so it insets the content without shrinking the coloured area.
    Row(
            modifier = modifier
                    .background(
                            Brush.verticalGradient(listOf(Color(0xFFF4707D), Color(0xFFE03141))),
                            RoundedCornerShape(4.dp)
                    )
                    .padding(start = 8.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
            verticalAlignment = Alignment.CenterVertically
    ) {
        // The contentDescription gives screen readers a label for the alert icon.
        Image(
                painter = painterResource(R.drawable.ic_outlined_round_problem),
                contentDescription = "payment alert",
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
                text = "Payment Incomplete",
                color = Color.White,
                style = promocardSubTitle(),
        )
    }
}
