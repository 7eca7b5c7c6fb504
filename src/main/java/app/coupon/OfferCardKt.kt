/*
 * Draws two Compose cards for subscription offers: a clickable plan card that animates its border
 * when highlighted and adds a ribbon for recommended plans, and a prize banner with a "Know More"
 * link followed by a live countdown. The countdown comes from startCountdown, which builds an
 * Android CountDownTimer, stores it in the file-level countDownTimer and pushes each formatted
 * string through a callback into the banner's remembered text state. LuckyDealCard copies that
 * shared variable right after starting it, so it can cancel its own timer when it leaves the
 * composition.
 */
package app.coupon

import android.os.CountDownTimer
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.forms.ribbon
import app.payment.ui.ActionWrapper
import androidx.compose.runtime.currentComposer
import app.paging.ImageLoader
import app.ui.typography.captionTextStyle
import app.ui.typography.offerTimerColor
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.tb_super.PlansKnowMoreDTO
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Plan card: tapping it reports the subscription id through onclick, and the inner content gets
 * the know-more callback for the coupon details.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OfferCard(
    goalSubscription: GoalSubscription,
    isHighlighted: Boolean,
    isDisabled: Boolean,
    isFree: Boolean,
    isApplied: Boolean = false,
    onOfferKnowMoreClick: (PlansKnowMoreDTO) -> Unit,
    onclick: (id: String) -> Unit
) {

    val couponApplied = goalSubscription.couponApplied
    // Animates between the secondary colour and transparent whenever isHighlighted flips, instead
    // of switching at once.
    val offerCardColor by animateColorAsState(if (isHighlighted) MaterialTheme.colors.secondary else Color.Transparent)
    // Kept as a State object rather than delegated, so SubscriptionCardContent receives the
    // animated value holder itself.
    val borderColor = animateColorAsState(if (isHighlighted) MaterialTheme.colors.secondaryVariant.copy(alpha = 0.1f) else MaterialTheme.colors.surface)

    // The extra 12dp top space is added under the same isRecommended condition that draws the
    // ribbon below.
    val cardModifier = Modifier
        .padding(top = if (goalSubscription.isRecommended) 12.dp else 0.dp)


    ConstraintLayout(modifier = cardModifier) {
        val (badge, card) = createRefs()

        // When not highlighted the border is 0dp wide, so the transparent colour is never visible;
        // SubscriptionCardContent returns a composable lambda that is invoked at once to fill the
        // card.
        Card(
            onClick = { onclick(goalSubscription.id) },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .constrainAs(card) {}
                .defaultMinSize(minHeight = 76.dp),
            shape = RoundedCornerShape(12.dp),
            border = if (isHighlighted) BorderStroke(2.dp, offerCardColor) else BorderStroke(0.dp, offerCardColor),
            content = { SubscriptionCardContent(
                borderColor,
                goalSubscription,
                couponApplied,
                isApplied,
                isFree,
                onOfferKnowMoreClick
            )() }
        )

        // A free plan shows the free title on the ribbon, any other recommended plan shows the
        // recommended text.
        if (goalSubscription.isRecommended) {
            // The ribbon in its compiled form: brush, triangle colour, style, colour and position
            // left to it (defaults bits 4 to 64).
            ribbon(
                Modifier
                    .constrainAs(badge, TitleConstraints(card))
                    .padding(end = 5.dp),
                if(isFree) stringResource(id = com.dornerio.tbapp.resource_module.R.string.free_title) else stringResource(id = com.dornerio.tbapp.resource_module.R.string.recommended_text),
                null,
                null,
                null,
                0L,
                null,
                currentComposer,
                0,
                124
            )
        }
    }
}

/**
 * Prize banner: a coloured background, the prize name, a "Know More" link with the countdown
 * appended, and a 52dp prize image at the start.
 */
@Composable
fun LuckyDealCard(
    modifier: Modifier = Modifier,
    offerEndTime: String,
    prizeName: String,
    imageUrl: String?,
    planName: String,
    onOfferKnowMoreClick: () -> Unit,
) {
    // Both dates are remembered without keys, so the remaining time is measured from the moment
    // the card first composed, not from each recomposition.
    val offerEndDate = remember { AppUtils.parseServerTime(offerEndTime) }
    val currentDate = remember { Date() }
    var text by remember { mutableStateOf("") }
    // The timer is started once when this card enters the composition, from the remembered dates,
    // and is cancelled when the card leaves the composition.
    DisposableEffect(offerEndDate) {
        startCountdown(offerEndDate, currentDate) { text = it }
        // startCountdown overwrites the shared countDownTimer, so the reference is copied right
        // away; a later card starting its own timer then cannot change which timer this card
        // cancels.
        val timer = countDownTimer
        onDispose { timer?.cancel() }
    }
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        val (label, icon, background) = createRefs()

        // Secondary-coloured background box, laid out relative to the label column through
        // BadgeConstraints.
        Box(
            modifier = Modifier
                .background(color = MaterialTheme.colors.secondary)
                .fillMaxWidth()
                .wrapContentHeight()
                .constrainAs(background, BadgeConstraints(label))
        )
        Column(
            modifier = Modifier
                .constrainAs(label, LabelConstraints(imageUrl, icon))
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Text(
                text = prizeName,
                modifier = Modifier.padding(start = 10.dp, end = 20.dp),
                color = MaterialTheme.colors.onSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = captionTextStyle()
            )
            Spacer(modifier = Modifier.height(2.dp))
            // Renders as e.g. "Know More Ends in 01:02:03": the underlined link text followed by
            // the timer string in the timer colour; the timer string carries its own leading
            // space.
            Text(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(
                        textDecoration = TextDecoration.Underline,
                    )
                    ) {
                        append("Know More")
                    }
                    withStyle(style = SpanStyle(
                        color = offerTimerColor(),
                    )) {
                        append(text)
                    }
                },
                modifier = Modifier
                    .padding(start = 10.dp, end = 20.dp, bottom = 6.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = ActionWrapper(onOfferKnowMoreClick)),
                color = MaterialTheme.colors.onSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = captionTextStyle()
            )
        }
        // A null imageUrl falls back to a URL resolved by ImageLoader, so the painter always gets
        // a value.
        Image(
            painter = rememberAsyncImagePainter(imageUrl ?: ImageLoader.resolveImageUrl("")),
            contentDescription = "prize image",
            modifier = Modifier
                .constrainAs(icon) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top, margin = 16.dp)
                    bottom.linkTo(parent.bottom, margin = 16.dp)
                    // The image is pinned to the parent's start, with 16dp margins to the top and
                    // bottom and a fixed 52dp width.
                    height = Dimension.fillToConstraints

                    width = Dimension.value(52.dp)
                }
                .size(52.dp),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Holds only the timer most recently built by startCountdown; any caller that must cancel a
 * particular timer has to read it immediately after starting.
 */
private var countDownTimer: CountDownTimer? = null
fun startCountdown(endTime: Date, curTime: Date, update: (String) -> Unit) {
    // Milliseconds left; when the end time is already past this is zero or negative, and Android's
    // CountDownTimer then calls onFinish at once, so the card shows " Offer Ended".
    val timeLeftInMillis: Long = (endTime.time - curTime.time)
    val timeStringWill = "Ends in %02d:%02d:%02d"
    countDownTimer = null
    countDownTimer = object : CountDownTimer(timeLeftInMillis, 1000) {
        // seconds is the number of milliseconds remaining, as CountDownTimer passes it, delivered
        // about once every 1000ms.
        override fun onTick(seconds: Long) {
            // Less than three days left: show hours, minutes and seconds
            if (seconds < 259200000L) {
                // Hours are not wrapped at 24, and minutes and seconds are the remainders after
                // whole hours and minutes: 3,723,000ms gives 1h, 62 - 60 = 2min and 3723 - 3720 =
                // 3s, so "Ends in 01:02:03".
                val timeString = String.format(
                    timeStringWill, TimeUnit.MILLISECONDS.toHours(seconds),
                    TimeUnit.MILLISECONDS.toMinutes(seconds) -
                            TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(
                                    seconds
                                )
                            ),
                    TimeUnit.MILLISECONDS.toSeconds(seconds) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(
                                    seconds
                                )
                            )
                )
                // The leading space separates the timer from the "Know More" text it is appended
                // to.
                update(" $timeString")
            } else {
                // Whole days are truncated and padded to width two: 300,000,000ms is 3 days, so
                // "Offer ends in  3 Days, Hurry Up!".
                val timeString = String.format(
                    "Offer ends in %2d Days, " + "" +
                            "Hurry Up!", TimeUnit.MILLISECONDS.toDays(seconds)
                )
                update(" $timeString")
            }
        }

        override fun onFinish() {
            update(" Offer Ended")
        }
    }
    // Started only after the field is assigned, so the reference a caller reads back is the
    // running timer.
    countDownTimer?.start()
}
