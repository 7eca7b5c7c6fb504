/*
 * Compose building blocks for a plan purchase screen: price cards with a Buy button, a discounted
 * card that can sit under a coupon strip, a selectable tag tab, a gradient container with a
 * coloured shadow, a text row with a leading bar, and an analytics helper. DiscountedPlanCard does
 * no layout of its own beyond stacking. It forwards everything to PlanPriceCard with isCompact
 * false and showDiscount true, so both cards share one layout path. The Buy button's click handler
 * is whatever TagSaveCallback builds from the price label, price text, buy callback, subscription
 * text and context. trackGoalSelection needs a Context and sends one GoalSelectedEvent per call.
 */
package app.shimmer

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import app.analytics.PersonName
import app.analytics.events.GoalSelectedEvent
import goal.sectionpitch.models.TagStatsModel
import app.obredex.ui.CouponUrgencyStrip
import app.ui.modifiers.coloredShadow
import app.ui.theme.isDarkTheme
import app.ui.typography.ThemeColors
import app.ui.typography.discountedPriceStyle
import app.ui.typography.infoBody
import app.ui.typography.labelLarge
import app.ui.typography.labelMedium
import app.ui.typography.subtitleDark
import app.ui.typography.subtitleLight

// ─────────────────────────────────────────────────────────────────────────
// PlanPriceCard
// Renders a plan option with price, an info column when not compact,
// and a Buy button.
// ─────────────────────────────────────────────────────────────────────────
@Composable
fun PlanPriceCard(
    monthlyCharge: String,
    priceLabel: String?,
    priceText: String?,
    modifier: Modifier = Modifier,
    isCompact: Boolean = false,
    subscriptionText: String? = "",
    isHidden: Boolean = false,
    border: Brush? = null,
    showDiscount: Boolean = false,
    discountText: String? = null,
    planText: String? = null,
    onBuyClick: (String, String) -> Unit
) {
    // The context is read before the hidden check and is used only to build the Buy button's click
    // handler; when isHidden is true the function returns before emitting anything, so a hidden
    // card takes no space.
    val ctx = LocalContext.current
    if (isHidden) return

    Card(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .nestedScroll(rememberNestedScrollInteropConnection()),
        elevation = 16.dp,
    ) {
        // Gradient background when a brush is given, plain surface otherwise
        val rowBackground = if (border != null) {
            // The brush parameter named border is used as a background fill for the whole row, not
            // drawn as an outline.
            Modifier.background(border)
        } else {
            Modifier.background(MaterialTheme.colors.surface)
        }
        Row(
            modifier = rowBackground.padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The button only wraps its text when the info column is shown in normal mode; in
            // compact or discount mode it stretches over the width the row has left. For example,
            // DiscountedPlanCard passes isCompact false and showDiscount true, so its button fills
            // the space to the right of the info column.
            val buttonModifier = if (!isCompact && !showDiscount) {
                Modifier.wrapContentWidth()
            } else {
                Modifier.fillMaxWidth()
            }

            // Info column — only when NOT isCompact
            if (!isCompact) {
                Column(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(end = 24.dp)
                        .align(Alignment.CenterVertically),
                ) {
                    // All three conditions must hold for discount mode; if showDiscount is true
                    // but planText or discountText is null or empty, the normal "Starts @ Just"
                    // text is shown while the button keeps its stretched width from showDiscount.
                    if (showDiscount && !planText.isNullOrEmpty() && !discountText.isNullOrEmpty()) {
                        // Discount mode: label, discounted price and struck-through monthly charge
                        Text(
                            text = discountText.toString(),
                            style = if (isDarkTheme()) subtitleDark else subtitleLight,
                            modifier = Modifier,
                            color = if (isDarkTheme()) ThemeColors.textSecondaryDark else ThemeColors.textSecondaryLight,
                        )
                        Row(
                            modifier = Modifier.wrapContentSize(),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.Bottom,
                        ) {
                            // planText is shown exactly as passed, with only the rupee sign
                            // prepended, so any formatting must be done by the caller.
                            Text(
                                text = "₹$planText",
                                style = discountedPriceStyle,
                                color = MaterialTheme.colors.onSurface,
                            )
                            // Both strings are parsed as numbers; if either does not parse, the
                            // struck-through charge is hidden, and otherwise it shows only when it
                            // is strictly greater than the discounted price.
                            if (monthlyCharge.toDoubleOrNull()?.let { charge -> planText.toDoubleOrNull()?.let { charge > it } } == true) {
                                // For example, monthlyCharge "499" and planText "299" show a
                                // struck-through ₹499. Equal values such as "299" and "299" hide
                                // it, and a value like "₹499" fails to parse, so nothing is shown.
                                Text(
                                    text = "₹$monthlyCharge",
                                    modifier = Modifier.padding(bottom = 4.dp),
                                    style = labelMedium.copy(textDecoration = TextDecoration.LineThrough),
                                    fontWeight = FontWeight.Medium,
                                    color = if (isDarkTheme()) ThemeColors.textSecondaryDark else ThemeColors.textSecondaryLight,
                                )
                            }
                        }
                    } else {
                        // Normal mode: "Starts @ Just" / "₹price"
                        Text(
                            text = "Starts @ Just",
                            style = labelMedium,
                            modifier = Modifier.padding(),
                        )
                        // In normal mode the monthly charge is the only price shown and it is
                        // printed unparsed.
                        Text(
                            text = "₹$monthlyCharge",
                            style = labelLarge,
                            color = MaterialTheme.colors.onSurface,
                        )
                    }
                }
            }

            // Buy button
            Button(
                onClick = TagSaveCallback(priceLabel, priceText, onBuyClick, subscriptionText.orEmpty(), ctx),
                modifier = buttonModifier.padding(0.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = ThemeColors.buyButtonBackground),
                shape = RoundedCornerShape(8.dp),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                contentPadding = PaddingValues(12.dp, 12.dp, 12.dp, 12.dp),
            ) {
                Text(text = "Buy")
            }
        }
    }
}

/**
 * Parameters are renamed on the way through: planName becomes priceText, priceTag becomes
 * priceLabel, planSubtitle becomes the subscription text given to the Buy handler, and
 * subscriptionText with discountedPrice become the discount label and the discounted price.
 */
@Composable
fun DiscountedPlanCard(
    monthlyCharge: String,
    expiryMillis: Long,
    discountedPrice: String,
    subscriptionText: String,
    priceTag: String?,
    planName: String?,
    modifier: Modifier = Modifier,
    planSubtitle: String? = "",
    isHidden: Boolean = false,
    showBadge: Boolean = false,
    coupon: Coupon? = null,
    showCouponStrip: Boolean = true,
    onBuyClick: (String, String) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The strip is composed for every non-null coupon; showCouponStrip is only handed on as
        // isActive and does not stop it being composed. isHidden hides just the price card below,
        // so the strip can still appear on its own.
        if (coupon != null) {
            CouponUrgencyStrip(
                millis = expiryMillis,
                couponData = coupon,
                isActive = showCouponStrip,
            )
        }
        PlanPriceCard(
            monthlyCharge = monthlyCharge,
            priceLabel = priceTag,
            priceText = planName,
            isCompact = false,
            subscriptionText = planSubtitle,
            isHidden = isHidden,
            border = if (showBadge) {
                // With showBadge set, the row behind the prices gets a faint vertical fade between
                // two colours at 5 percent alpha; otherwise null makes PlanPriceCard fall back to
                // the plain surface colour.
                Brush.verticalGradient(
                    listOf(
                        ThemeColors.Yellow50.copy(alpha = 0.05f),
                        ThemeColors.Blue50.copy(alpha = 0.05f),
                    )
                )
            } else null,
            showDiscount = true,
            discountText = subscriptionText,
            planText = discountedPrice,
            onBuyClick = onBuyClick
        )
    }
}

// ─────────────────────────────────────────────────────────────────────────
// TagStatsChip
// Selectable tab showing the tag name; colours follow the selection state.
// ─────────────────────────────────────────────────────────────────────────
@Composable
fun TagStatsChip(
    modifier: Modifier = Modifier,
    tagStatsModel: TagStatsModel,
    onClick: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // These starting values never reach the screen, because the branch below overwrites all three
    // on every composition before Tab reads them.
    val tagColor = remember { mutableStateOf(Color.Gray) }
    val backgroundColor = remember { mutableStateOf(Color.Transparent) }
    val borderColor = remember { mutableStateOf(Color.Gray) }

    if (tagStatsModel.isSelected) {
        tagColor.value = ThemeColors.selectedTagText
        backgroundColor.value = MaterialTheme.colors.secondary
        borderColor.value = MaterialTheme.colors.secondary
    } else {
        // Light theme uses the fixed unselected colour, while dark theme takes secondaryVariant
        // from the theme. The background is transparent, so an unselected chip is only an outline
        // and text.
        val unselectedColor = if (!isDarkTheme()) ThemeColors.unselectedTagLight else MaterialTheme.colors.secondaryVariant
        tagColor.value = unselectedColor
        backgroundColor.value = Color.Transparent
        borderColor.value = if (!isDarkTheme()) ThemeColors.unselectedTagLight else MaterialTheme.colors.secondaryVariant
    }

    // Padding comes before border and background, so the 8dp end gap stays outside the outline and
    // separates neighbouring chips rather than widening the chip.
    Tab(
        selected = tagStatsModel.isSelected,
        onClick = onClick,
        modifier = modifier
            .padding(end = 8.dp)
            .border(BorderStroke(1.dp, borderColor.value), RoundedCornerShape(6.dp))
            .background(backgroundColor.value, RoundedCornerShape(6.dp))
            .height(40.dp),
        text = {
            Text(
                text = tagStatsModel.tagName,
                color = tagColor.value,
                style = labelMedium,
            )
        },
    )
}

// Card with a coloured shadow; the brush fills the content background
@Composable
fun BorderedContainer(
    modifier: Modifier = Modifier,
    cornerRadius: Dp,
    border: Brush = Brush.verticalGradient(
        listOf(
            ThemeColors.containerGradientStart.copy(alpha = 0.5f),
            Color.Transparent,
            Color.Transparent,
        )
    ),
    content: @Composable () -> Unit,
) {
    // The shadow is always tinted Blue50, whatever brush is passed, and the card clips to a shape
    // with the same cornerRadius as the shadow.
    Card(
        modifier = modifier.coloredShadow(ThemeColors.Blue50, 0.9f, cornerRadius, 1.dp, 4.dp),
        shape = RoundedCornerShape(cornerRadius),
    ) {
        // The Box is not told to fill the card, so the brush covers only the area the content
        // measures to.
        Box(
            modifier = Modifier.background(border)
        ) {
            content()
        }
    }
}

// Text with a rounded coloured bar on its leading edge
@Composable
fun InfoText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    width: Dp = 48.dp,
    padding: Color = ThemeColors.infoBarDefault,
) {
    // The width parameter sets the top padding, and the padding parameter sets the bar colour. The
    // intrinsic minimum height makes the row as tall as its tallest child, which lets the bar's
    // fillMaxHeight match the text instead of stretching to the full available height.
    Row(
        modifier = modifier
            .padding(start = 16.dp, top = width, end = 16.dp, bottom = 16.dp)
            .height(IntrinsicSize.Min)
    ) {
        // The 3dp bar rounds only its trailing corners; a 60dp radius is far more than half its
        // width, so that end is fully round.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(3.dp)
                .background(padding, RoundedCornerShape(topEnd = 60.dp, bottomEnd = 60.dp))
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The weight lets the text take all width left after the 3dp bar and 8dp spacer and wrap
        // inside it instead of pushing the row wider.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = infoBody,
            color = MaterialTheme.colors.onSurface,
        )
    }
}

/**
 * A PersonName is used only to carry the goal data: the goal id goes in lastName, the goal title
 * in firstName and the screen in nickname. Anything reading the event must map those fields back
 * the same way.
 */
fun trackGoalSelection(
    goalId: String,
    goalTitle: String,
    screen: String,
    context: Context
) {
    val personName = PersonName()
    personName.lastName = goalId
    personName.firstName = goalTitle
    personName.nickname = screen
    AnalyticsRouter.trackEvent(
        GoalSelectedEvent(personName),
        context
    )
}
