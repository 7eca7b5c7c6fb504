/*
 * Composable building blocks for a plan comparison screen. PlanCard is the entry point: it derives
 * per-plan availability flags from PlanDetails and one shared MutableState, then hands them to
 * PlanCardsContent and PlanUpgradeContent, placed in two overlapping ConstraintLayout children.
 * GoalStatusCard and PlanBenefits lay out rows of matching height (60dp header, 50dp per row), so
 * a tick column can sit beside a benefit column. PlanStatusRow, CouponBadge and PitchLabel are the
 * smaller styled pieces, and the getBooleanValue and setBooleanValue helpers read and write the
 * shared flag.
 */
package app.pass.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerio.tbapp.models.misc.ProductPitch
import com.dornerio.tbapp.models.tb_super.superAndTbPassPitch.PlanDetails
import app.ui.typography.ThemeColors
import app.ui.typography.TypographyKt
import app.ui.modifiers.coloredShadow
import app.ui.modifiers.dashedBorder
import app.ui.modifiers.dashedBorderWithBrush
import app.ui.theme.isDarkSurface
import com.dornerio.tbapp.base_pass.R as BasePassR
import com.dornerio.tbapp.resource_module.R as ResourceR

/**
 * showPlans selects the whole branch: the availableInTalneVik flags with the pass logo, or the
 * availableInSuper flags with the super logo. The availableInGlobalPass flags are passed on in
 * both cases.
 */
@Composable
fun PlanCard(
    modifier: Modifier = Modifier,
    planDetails: PlanDetails,
    isTalneVik: Boolean = true,
    showPlans: Boolean = false,
    isSelected: Boolean = true,
    onPlanSelect: (String) -> Unit
) {
    // isSelected only seeds this state on first composition; remember has no key, so a later
    // change to isSelected does not reset it. The same MutableState object goes to both content
    // builders, so a write from one is seen by the other on the next recomposition.
    val showCoupon = remember { mutableStateOf(isSelected) }
    // Each list holds one Boolean per plan, in the same order as planDetails.plans. For example,
    // three plans with availableInTalneVik true, false, true give [true, false, true].
    val showCouponStatus = if (showPlans) {
        // Both remembers are keyed on the plans, so the flag list is rebuilt whenever a new list
        // of plans arrives.
        remember(planDetails.plans) { planDetails.plans.map { it.availableInTalneVik } }
    } else {
        remember(planDetails.plans) { planDetails.plans.map { it.availableInSuper } }
    }
    // The logo depends on both the branch and the surface: with showPlans true on a dark surface,
    // ic_pass_pro_logo_dark is used, otherwise ic_testbook_pass_pro_dark.
    val icon = if (showPlans) {
        if (isDarkSurface()) BasePassR.drawable.ic_pass_pro_logo_dark else BasePassR.drawable.ic_testbook_pass_pro_dark
    } else {
        if (isDarkSurface()) BasePassR.drawable.ic_super_logo_no_padding_dark else BasePassR.drawable.ic_super_logo_no_padding
    }
    // Like showCouponStatus, this is keyed on the plans and follows the current list.
    val getCouponStatus = remember(planDetails.plans) { planDetails.plans.map { it.availableInGlobalPass } }
    // Both child layouts live in one ConstraintLayout so they can be positioned against the same
    // parent. The upgrade card is composed second, so it draws above the plans card wherever the
    // two overlap.
    ConstraintLayout(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        val (plansCard, upgradeCard) = createRefs()
        // Modifier order matters here: clip only affects the modifiers after it. The shadow
        // modifier stays outside the 16dp rounded clip, while the gradient background is cut to
        // the rounded corners.
        ConstraintLayout(
            modifier = Modifier
                .constrainAs(plansCard) { top.linkTo(parent.top) }
                .fillMaxWidth()
                .coloredShadow(
                    ThemeColors.getCardShadowColor(MaterialTheme.colors),
                    0.12f,
                    16.dp,
                    14.dp,
                    2.dp,
                    0.dp
                )
                .clip(RoundedCornerShape(16.dp))
                .background(
                    Brush.linearGradient(
                        listOf(
                            MaterialTheme.colors.surface.copy(alpha = 1.0f),
                            MaterialTheme.colors.surface.copy(alpha = 1.0f),
                            MaterialTheme.colors.surface.copy(alpha = 1.0f)
                        )
                    )
                )
        ) {
            // The builder is called with the ConstraintLayout scope and the derived flags, and the
            // value it returns is invoked at once with (), so its content is emitted inside this
            // scope.
            PlanCardsContent(
                this,
                planDetails,
                isTalneVik,
                showCoupon,
                onPlanSelect,
                showPlans,
                showCouponStatus,
                icon,
                getCouponStatus
            )()
        }
        // centerTo(parent) centres this layout in the outer ConstraintLayout, whose size comes
        // from the top-linked plans card, rather than placing it below that card.
        ConstraintLayout(
            modifier = Modifier
                .constrainAs(upgradeCard) { centerTo(parent) }
                .fillMaxWidth()
        ) {
            // This receives the same showCoupon state and showCouponStatus list as the plans card;
            // the availableInGlobalPass flags are passed under the talneVikBenefits name.
            PlanUpgradeContent(
                this,
                showPlans,
                planDetails,
                showCoupon,
                showCouponStatus,
                icon,
                isTalneVik,
                talneVikBenefits = getCouponStatus
            )()
        }
    }
}

@Composable
fun ConfettiBackground(isTalneVik: Boolean) {
    Surface {
        // Dark surfaces start the gradient at 0.2 alpha and light surfaces at 0.1, and both fade
        // to fully transparent. The vertical gradient therefore tints only the top and vanishes
        // toward the bottom.
        val passGradient = if (isDarkSurface()) {
            listOf(
                ThemeColors.getPassConfettiColor().copy(alpha = 0.2f),
                ThemeColors.getPassConfettiColor().copy(alpha = 0.0f)
            )
        } else {
            listOf(
                ThemeColors.getPassConfettiColor().copy(alpha = 0.1f),
                ThemeColors.getPassConfettiColor().copy(alpha = 0.0f)
            )
        }
        val superGradient = if (isDarkSurface()) {
            listOf(
                ThemeColors.getSuperConfettiColor().copy(alpha = 0.2f),
                ThemeColors.getSuperConfettiColor().copy(alpha = 0.0f)
            )
        } else {
            listOf(
                ThemeColors.getSuperConfettiColor().copy(alpha = 0.1f),
                ThemeColors.getSuperConfettiColor().copy(alpha = 0.0f)
            )
        }
        // isTalneVik picks both the gradient and the confetti image below, so the two always belong
        // to the same plan.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .background(Brush.verticalGradient(if (isTalneVik) passGradient else superGradient))
        ) {
            // The confetti image is pinned to the top centre, scaled to fill the width, and drawn
            // at 40% opacity over the gradient.
            Image(
                painter = painterResource(
                    if (isTalneVik) ResourceR.drawable.img_pass_confetti_svg else ResourceR.drawable.img_super_confetti_svg
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .alpha(0.4f),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}

/**
 * goalCount goes straight into painterResource, so it must be a drawable resource id, not a count.
 * statusList gives one 50dp row per entry, with a tick for true and a cross for false. With
 * isSelected, a PitchLabel is drawn over the top of the box.
 */
@Composable
internal fun PlanStatusRow(
    modifier: Modifier = Modifier,
    statusList: List<Boolean>,
    goalCount: Int,
    subtitle: String,
    isSelected: Boolean = false,
    variant: PlanVariant,
    isCurrentGoal: Boolean = true
) {
    // The border uses the pro highlight colour only for ProVariant; every other variant gets
    // secondaryVariant. The border is added before the clip, with its own 8dp shape, so it follows
    // the same corners.
    Box(
        modifier = modifier
            .wrapContentHeight()
            .border(
                BorderStroke(
                    1.5.dp,
                    if (variant is PlanVariant.ProVariant) ThemeColors.getProHighlightColor() else MaterialTheme.colors.secondaryVariant
                ),
                RoundedCornerShape(8.dp)
            )
            .coloredShadow(
                ThemeColors.getCardShadowColor(MaterialTheme.colors),
                0.12f,
                8.dp,
                14.dp,
                2.dp,
                0.dp
            )
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colors.surface)
    ) {
        // The 36dp top padding leaves room for the PitchLabel. The label is placed later in this
        // Box at its default top-start position and would otherwise cover the logo.
        Column(modifier = Modifier.padding(top = 36.dp, bottom = 19.dp)) {
            Column(
                modifier = Modifier
                    .height(44.dp)
                    .fillMaxWidth()
                    .padding(start = 10.dp, top = 0.dp, end = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(goalCount),
                    contentDescription = null
                )
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = TypographyKt.getLabelLarge()
                )
            }
            statusList.forEach { status ->
                Column(
                    modifier = Modifier
                        .height(50.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(
                            if (status == true) ResourceR.drawable.ic_tick_green_svg else ResourceR.drawable.ic_close_red_svg
                        ),
                        contentDescription = null,
                        modifier = Modifier
                    )
                }
            }
            // The radio button is always shown as selected and its click does nothing, so it only
            // marks the current goal and cannot change a selection.
            Box(modifier = Modifier.height(44.dp).fillMaxHeight()) {
                if (isCurrentGoal) {
                    RadioButton(
                        selected = true,
                        onClick = {},
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(top = 20.dp)
                    )
                }
            }
        }
        if (isSelected) {
            // Both variants invite an upgrade; any other variant is the plan already owned
            val label = if (variant != PlanVariant.SuperVariant && variant != PlanVariant.ProVariant) "CURRENT PLAN" else "UPGRADE TO"
            // Trace: SuperVariant gives an UPGRADE TO label on secondaryVariant with onSecondary
            // text. ProVariant gives UPGRADE TO on the pro highlight with the pro label text
            // colour. Any other variant gives CURRENT PLAN on the current plan label colour with
            // onSecondary text.
            val labelBackground = if (variant == PlanVariant.SuperVariant) {
                MaterialTheme.colors.secondaryVariant
            } else if (variant == PlanVariant.ProVariant) {
                ThemeColors.getProHighlightColor()
            } else {
                ThemeColors.getCurrentPlanLabelColor()
            }
            // PitchLabel uses pitchHeading as the box background and bgColor as the text colour,
            // so the arguments here are passed in that sense.
            PitchLabel(
                text = label,
                pitchHeading = labelBackground,
                bgColor = if (variant == PlanVariant.ProVariant) ThemeColors.getProLabelTextColor() else MaterialTheme.colors.onSecondary
            )
        }
    }
}

/**
 * The badge is 80dp tall and rounds only its bottom corners by 16dp. Clip, dashed border and
 * background all use that same shape, so the outline and the fill line up.
 */
@Composable
fun CouponBadge(
    modifier: Modifier = Modifier,
    couponDesc: String
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp)
            .clip(RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
            .dashedBorderWithBrush(
                1.dp,
                Brush.verticalGradient(
                    listOf(
                        ThemeColors.getCouponBorderColor().copy(alpha = 0.0f),
                        ThemeColors.getCouponBorderColor().copy(alpha = 0.0f),
                        ThemeColors.getCouponBorderColor().copy(alpha = 0.2f),
                        ThemeColors.getCouponBorderColor().copy(alpha = 0.4f),
                        ThemeColors.getCouponBorderColor()
                    )
                ),
                RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp),
                6.dp,
                4.dp
            )
            .background(
                color = if (isDarkSurface()) {
                    ThemeColors.getCouponBackgroundDark().copy(alpha = 0.24f)
                } else {
                    ThemeColors.getDefaultGrey300()
                },
                shape = RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
            )
    ) {
        // The row is aligned to the bottom of the 80dp box with 13dp bottom padding, so the offer
        // icon and text sit near the lower edge and the upper part stays empty.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
                .padding(start = 16.dp, end = 16.dp, bottom = 13.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(ResourceR.drawable.ic_offer_tag_circular_white),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Text(
                text = couponDesc,
                modifier = Modifier.fillMaxWidth().padding(start = 8.dp),
                color = MaterialTheme.colors.onSurface,
                style = TypographyKt.getHeadlineSmall()
            )
        }
    }
}

@Composable
fun PitchLabel(
    modifier: Modifier = Modifier,
    text: String,
    pitchHeading: Color,
    bgColor: Color
) {
    // Only the top corners are rounded, by 8dp, which matches the 8dp corner radius PlanStatusRow
    // uses for its box.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(pitchHeading)
    ) {
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 6.dp, top = 4.dp, end = 6.dp, bottom = 4.dp),
            color = bgColor,
            textAlign = TextAlign.Center,
            style = TypographyKt.getLabelLarge()
        )
    }
}

/**
 * As in PlanStatusRow, goalCount is used as a drawable resource id. The 60dp header and 50dp
 * status rows match PlanBenefits' header and benefit rows, so index i of status lines up with
 * benefit i. PlanBenefits adds only a 0.5dp divider between them.
 */
@Composable
fun GoalStatusCard(
    modifier: Modifier,
    status: List<Boolean>,
    goalCount: Int,
    goalName: String,
    isSelected: Boolean = true,
    onSelect: () -> Unit
) {
    Column(modifier = modifier) {
        // Arrangement.Bottom pushes the logo and goal name to the bottom of the 60dp header, next
        // to the first status row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(start = 10.dp, top = 0.dp, end = 10.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(goalCount),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().wrapContentHeight()
            )
            Text(
                text = goalName,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = TypographyKt.getLabelLarge()
            )
        }
        status.forEach { available ->
            Column(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(
                        if (available == true) ResourceR.drawable.ic_tick_green_svg else ResourceR.drawable.ic_close_red_svg
                    ),
                    contentDescription = null,
                    modifier = Modifier
                )
            }
        }
        // Here isSelected controls whether the radio button exists at all. When it is shown, it is
        // always drawn unselected, and tapping it calls onSelect; the caller must update whatever
        // drives this card for the change to show.
        Box(modifier = Modifier.height(40.dp).fillMaxHeight()) {
            if (isSelected) {
                RadioButton(
                    selected = false,
                    onClick = onSelect,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}

@Composable
fun PlanBenefits(
    modifier: Modifier,
    plans: List<ProductPitch>
) {
    Column(modifier = modifier) {
        Box(modifier = Modifier.height(60.dp).fillMaxWidth()) {
            Text(
                text = "Plan Benefits",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 15.dp, top = 0.dp)
                    .align(Alignment.Center),
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Start,
                style = TypographyKt.getOverline()
            )
        }

        Divider(
            modifier = Modifier.padding(start = 15.dp),
            thickness = 0.5.dp
        )

        // Each benefit gets a fixed 50dp row, whether or not it has a subheading, so the rows stay
        // level with a status column beside them.
        plans.forEach { benefit ->
            Column(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                // A non-null, non-empty count is written in Black weight followed by a space, then
                // the heading in the normal style. For example, count "120" and heading "Mock
                // Tests" render as a bold 120 followed by Mock Tests. A null or empty count leaves
                // only the heading.
                val annotatedText = buildAnnotatedString {
                    if (!benefit.count.isNullOrEmpty()) {
                        withStyle(SpanStyle(fontWeight = FontWeight.Black)) {
                            append(benefit.count + " ")
                        }
                    }
                    append(benefit.heading)
                }
                Text(
                    text = annotatedText,
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(start = 15.dp, top = 12.dp, end = 10.dp),
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Start,
                    style = TypographyKt.getBodyMedium().copy(fontSize = 13.sp)
                )
                // subHeading is checked with isNotEmpty directly, so it is a non-null String; the
                // caption is only added when it has text.
                if (benefit.subHeading.isNotEmpty()) {
                    Text(
                        text = benefit.subHeading,
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(start = 15.dp, end = 10.dp),
                        color = MaterialTheme.colors.onSurface,
                        textAlign = TextAlign.Start,
                        style = TypographyKt.getCaption()
                    )
                }
            }
        }

        // The spacer adds the space at the bottom of the benefits column.
        Spacer(
            modifier = Modifier
                .height(46.dp)
                .fillMaxHeight()
                .padding(top = 12.dp)
        )
    }
}

/**
 * Reading a MutableState inside a composition subscribes that composition to it, so callers that
 * read through this helper recompose when the flag changes.
 */
internal fun getBooleanValue(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Writing the value schedules recomposition of every scope that has read this state, such as both
 * content builders sharing showCoupon in PlanCard.
 */
internal fun setBooleanValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
