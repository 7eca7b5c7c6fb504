/*
 * Draws one post-purchase renewal card for a GoalRenewalUIState, with a coloured tag for the
 * header, an offer or hourglass icon, a live countdown line and a footer that leads to the renew
 * action. RenewalItemContent is the entry point. It passes the item's expiry data to the
 * RenewalClickListener, collects the listener's timer string and hands it to TimerText. It then
 * chooses its children from two flags on the item. isTrial picks the offer icon and TrialFooter
 * over the hourglass and NonTrialFooter, and isExpiringin24Hrs switches the header, hourglass and
 * timer colours to their urgent variants. All placement comes from constraint blocks in
 * RenewalLayouts.
 */
package app.postpurchase.renewal

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.auth.ui.isDarkSurface
import app.forms.NotchShape
import androidx.compose.runtime.currentComposer
import app.postpurchase.renewal.RenewalLayouts.BadgeConstraints
import app.postpurchase.renewal.RenewalLayouts.ButtonConstraints
import app.postpurchase.renewal.RenewalLayouts.CardConstraints
import app.postpurchase.renewal.RenewalLayouts.DividerConstraints
import app.postpurchase.renewal.RenewalLayouts.HeaderConstraints
import app.postpurchase.renewal.RenewalLayouts.HourGlassSpinAnimation
import app.postpurchase.renewal.RenewalLayouts.RenewPlanClickAction
import app.postpurchase.renewal.RenewalLayouts.RenewPlanTapAction
import app.postpurchase.renewal.RenewalLayouts.TrialFooterContent
// The constraint blocks of this card stand in RenewalLayouts under their layout roles:
// the outline covers the card, the header tag sits on its top edge, the offer icon at its top end,
// the footer icon and renew button at the footer's start and end, the trial title row on top.
import app.postpurchase.renewal.RenewalLayouts.FullBoxConstraints as BorderConstraints
import app.postpurchase.renewal.RenewalLayouts.IconConstraints as ExpiryHeaderConstraints
import app.postpurchase.renewal.RenewalLayouts.PriceConstraints as OfferIconConstraints
import app.postpurchase.renewal.RenewalLayouts.CaptionConstraints as FooterIconConstraints
import app.postpurchase.renewal.RenewalLayouts.FooterConstraints as RenewButtonConstraints
import app.postpurchase.renewal.RenewalLayouts.RowConstraints as TrialTitleConstraints
import app.postpurchase.renewal.RenewalLayouts.RowConstraints as SubscribeTextConstraints
import app.renewal.ui.accentBrush
import app.renewal.ui.accentEnd
import app.renewal.ui.accentReversedBrush
import app.renewal.ui.highlight
import app.renewal.ui.highlightBrush
import app.renewal.ui.outline
import app.renewal.ui.subtle
import app.renewal.ui.surfaceStart
import app.ui.modifiers.coloredShadow
import app.ui.typography.ThemeColors
import app.ui.typography.caption
import app.ui.typography.headlineSmall
import app.ui.typography.labelLarge
import com.dornerio.tbapp.models.tb_super.postPurchase.GoalRenewalUIState
import com.dornerio.tbapp.tb_super.R
import kotlinx.coroutines.launch
import listeners.RenewalClickListener

@Composable
fun RenewalItemContent(item: GoalRenewalUIState, clickListener: RenewalClickListener) {
    // This runs on every composition of the card, before timerText is read, so the listener always
    // holds this item's time difference and expiry status when it produces the countdown string.
    clickListener.updateExpiry(item.subscriptionValidity.timeDifference, item.subscriptionValidity.expiryStatus)
    // collectAsState() with no initial value only applies to a StateFlow, so the current string is
    // available at once, and each new emission recomposes this card.
    val timerTimeText = clickListener.timerText.collectAsState().value
    // The fill is Lime500 on light surfaces and black on dark ones. Its 12dp corners match the
    // gradient outline and the footer's bottom corners.
    ConstraintLayout(modifier = Modifier
        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        .background(if (!isDarkSurface()) ThemeColors.Lime500 else ThemeColors.black, RoundedCornerShape(12.dp))
    ) {
        // ConstraintLayout creates all refs before any child is measured. That lets the timer be
        // constrained to footerRef before the footer is composed, while the footer is itself
        // constrained to timerRef.
        val (timerRef, headerRef, iconRef, footerRef, borderRef) = createRefs()
        // Gradient outline drawn over the whole card
        Box(
            modifier = Modifier
                .constrainAs(borderRef, BorderConstraints)
                .border(
                    1.dp,
                    Brush.horizontalGradient(
                        if (isDarkSurface()) listOf(highlight, subtle)
                        else listOf(highlight, surfaceStart)
                    ),
                    RoundedCornerShape(12.dp)
                )
        )
        ExpiryHeader(Modifier.constrainAs(headerRef, ExpiryHeaderConstraints), item)
        // Both branches bind the same iconRef, so TimerText's CardConstraints(iconRef, footerRef)
        // holds for trial and non-trial items alike.
        if (item.isTrial) {
            Image(
                painter = painterResource(id = R.drawable.ic_percentage_offer),
                contentDescription = "",
                modifier = Modifier.constrainAs(iconRef, OfferIconConstraints).width(42.dp).height(42.dp)
            )
        } else {
            // The hourglass is placed from headerRef, unlike the offer icon, and is drawn larger
            // at 60dp against 42dp.
            HourGlassAnimation(
                item.isExpiringin24Hrs(),
                Modifier.constrainAs(iconRef, BadgeConstraints(headerRef)).width(60.dp).height(60.dp)
            )
        }
        TimerText(Modifier.constrainAs(timerRef, CardConstraints(iconRef, footerRef)), item, timerTimeText)
        ActionFooter(Modifier.fillMaxWidth().constrainAs(footerRef, DividerConstraints(timerRef)), item, clickListener)
    }
}

@Composable
fun ExpiryHeader(modifier: Modifier, item: GoalRenewalUIState) {
        // Items expiring within 24 hours get the highlight gradient behind the tag; all others get
        // the accent gradient.
        val headerBrush = if (item.isExpiringin24Hrs()) {
            highlightBrush()
        } else accentBrush()
        Text(
            text = item.headerTitle,
            modifier = modifier
                .background(headerBrush, RoundedCornerShape(4.dp))
                .padding(start = 6.dp, top = 1.5.dp, end = 6.dp, bottom = 2.dp),
            color = ThemeColors.Lime500,
            style = caption,
        )
    }

    @Composable
    fun ActionFooter(modifier: Modifier, item: GoalRenewalUIState, clickListener: RenewalClickListener) {
        // The same modifier, carrying the footer's constraints, is forwarded to either footer, so
        // both occupy the same slot below the timer.
        if (item.isTrial) {
            TrialFooter(modifier, item, clickListener)
        } else {
            NonTrialFooter(modifier, item,clickListener)
        }
    }

    @Composable
    fun HourGlassAnimation(isExpiring: Boolean, modifier: Modifier) {
        // A red hourglass marks items that expire within 24 hours.
        val icon=if (isExpiring) {
            painterResource(id = R.drawable.ic_hourglass_red)
        } else painterResource(id = R.drawable.ic_hourglass_3)
        // Each branch has its own remembered Animatable, so it keeps its angle across
        // recompositions. A switch of isExpiring from false to true therefore begins from a fresh
        // Animatable at 180f, not from the old angle.
        val rotation = if (isExpiring) {
            remember { Animatable(180f) }
        } else remember { Animatable(0f) }
        // The effect is keyed on isExpiring, so the spin is restarted on the current Animatable
        // whenever isExpiring changes.
        LaunchedEffect(isExpiring) {
            // The animation runs in the effect's own scope, so it is cancelled when the effect
            // restarts or leaves the composition.
            launch(block = HourGlassSpinAnimation(rotation, isExpiring))
        }
        // rotation.value is read during composition, so every animation frame recomposes this
        // Image with the new angle.
        Image(painter = icon,
            contentDescription = "", modifier = modifier
                .rotate(rotation.value)
            )
    }

    @Composable
    fun NonTrialFooter(modifier: Modifier, item: GoalRenewalUIState, clickListener: RenewalClickListener) {
        // Only the bottom corners are rounded, at 12dp, so the band sits flush on the card's
        // rounded bottom edge.
        ConstraintLayout(
            modifier = modifier.background(
                outline,
                RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp)
            )
                .padding(vertical = 10.dp)
        ) {
            val (iconRef, titleRef, buttonRef) = createRefs()
            Image(painter = painterResource(id = R.drawable.ic_percentage_offer), contentDescription = "",
                modifier = Modifier.constrainAs(iconRef, FooterIconConstraints).width(32.dp).height(32.dp))
            Text(
                text = item.nonTrialFooterTitle,
                color = if (!isDarkSurface()) ThemeColors.black else ThemeColors.Lime500,
                style = headlineSmall,
                modifier = Modifier.constrainAs(titleRef, HeaderConstraints(iconRef, buttonRef))
            )
            // The button colour follows the surface: ctaBackground when light and
            // ctaBackgroundDark when dark. Taps go to RenewPlanTapAction for this item.
            Button(
                onClick = RenewPlanTapAction(clickListener, item),
                modifier = Modifier.constrainAs(buttonRef, RenewButtonConstraints),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (!isDarkSurface()) ThemeColors.ctaBackground else ThemeColors.ctaBackgroundDark
                ),
                content = { CtaButtonContent(item)(this, currentComposer, 0) }
            )
        }
    }

    @Composable
    fun TimerText(modifier: Modifier, item: GoalRenewalUIState, timerTimeText: String) {
        // The base colour applies to mainTitle, and the span below overrides it for the countdown
        // only.
        val textColor = if(!isDarkSurface()) ThemeColors.black else ThemeColors.Lime500
        val timerText = buildAnnotatedString {
            // The trailing space separates title and countdown. For example, mainTitle "Plan
            // expires in" and timer "02:15:30" give "Plan expires in 02:15:30", and only
            // "02:15:30" takes colorSpan.
            append(item.mainTitle + " ")
            // The urgent case uses cyan50 on dark surfaces and amber100b on light ones. Otherwise
            // it uses accentEnd on dark and subtle on light.
            val colorSpan = if (item.isExpiringin24Hrs()) {
                if (isDarkSurface()) ThemeColors.cyan50 else ThemeColors.amber100b
            } else {
                if (isDarkSurface()) accentEnd else subtle
            }
            withStyle(
                style = SpanStyle(
                    color = colorSpan,
                )
            ) {
                append(timerTimeText)
            }
        }

        Text(
            text = timerText,
            modifier = modifier,
            color = textColor,
            style = headlineSmall,
        )
    }

    @Composable
    fun TrialFooter(modifier: Modifier, item: GoalRenewalUIState, clickListener: RenewalClickListener) {
        // When a trial title is present, the incoming modifier is used unchanged, and the title
        // tag below supplies the visual container instead.
        var footerModifier = modifier
        // Without a trial title the footer draws its own rounded card
        if (item.trialFooterTitle.isBlank()) {
            // background is applied before clip, so the full 12dp rounded fill is drawn. The clip
            // and the 16dp top padding then apply to the content laid out inside.
            footerModifier = modifier
                .background(outline, RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp))
                .padding(top = 16.dp)
        }
        ConstraintLayout(modifier = footerModifier) {
            val (titleRef, buttonRef) = createRefs()
            // A non-blank trial title turns the title slot into a notched gradient tag. A blank
            // one falls back to a plain caption line in the same titleRef slot.
            if (!item.trialFooterTitle.isBlank()) {
                // The soft coloured shadow sits on the outer modifier, so it is drawn around the
                // notched background.
                val shadowModifier = Modifier.coloredShadow(ThemeColors.shadowColor, 0.2f, 8.dp, 8.dp, 4.dp, 0.dp)
                // The tag gradient is highlightBrush on dark surfaces and accentReversedBrush on
                // light ones.
                val titleBrush = if (isDarkSurface()) {
                    highlightBrush()
                } else accentReversedBrush()
                ConstraintLayout(
                    modifier = shadowModifier
                        .background(titleBrush, NotchShape(5.dp, 8.dp))
                        .constrainAs(titleRef, TrialTitleConstraints),
                    // ConstraintLayout itself resets the scope and re-measures when its helpers change
                    content = { TrialFooterContent(this, {}, item)() }
                )
            } else {
                Text(
                    text = "Subscribe now and get a special discount!",
                    modifier = Modifier.constrainAs(titleRef, SubscribeTextConstraints),
                    color = if (isDarkSurface()) ThemeColors.Grey50 else ThemeColors.black,
                    style = caption,
                )
            }
            // The CTA label follows the same blank check as the title slot. Clicks go to
            // RenewPlanClickAction for this item, and the text sits below whichever title variant
            // was drawn, through ButtonConstraints(titleRef).
            Text(
                text = if (!item.trialFooterTitle.isBlank()) "Claim Discount Now" else "Explore Plans",
                modifier = Modifier
                    .constrainAs(buttonRef, ButtonConstraints(titleRef))
                    .background(ThemeColors.ctaBackground, RoundedCornerShape(8.dp))
                    .padding(vertical = 8.dp)
                    .clickable(onClick = RenewPlanClickAction(clickListener, item)),
                color = ThemeColors.Lime500,
                textAlign = TextAlign.Center,
                style = labelLarge,
            )
        }
    }
