/*
 * Shows a gift box Lottie animation with confetti, a close icon and a timed text bubble, all
 * driven by one GameCampaign. On entry, a launched effect records a "viewed" event and then shows
 * and later hides the bubble. The close icon and the animation each record their own event through
 * trackEvent before they act. Whether the reward was won picks the bubble text and the animation
 * URL. It also decides what a tap on the box does: publish a deeplink navigation request or open
 * the campaign.
 */
package app.giftbox

import android.content.Context
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.params.NorveRaDeeplinkParams
import com.dornerio.tbapp.models.tb_super.goalpage.GameCampaign
import com.dornerio.tbapp.resource_module.R
import eventattributes.GiftBoxEventAttributes
import events.GiftBoxEvent
import kotlinx.coroutines.delay
import app.obredex.ui.CustomerGluManager
import app.obredex.ui.BaseObreDexModule
import theme.bubbleColorLight
import theme.bubbleColorNight
import theme.textColorLight
import app.ui.typography.titleSmall
import app.ui.theme.isDarkTheme as isNightTheme

/**
 * Gift box animation with a close icon above it and a text bubble beside it.
 *
 * - the bubble is shown for 6 seconds after the first composition
 * - clicking the close icon tracks the event and calls onCloseClick()
 * - tapping the gift box opens the reward deeplink when the reward was won, otherwise the campaign
 */
@Composable
fun GiftBoxAnimation(
    campaignDetails: GameCampaign,
    screen: String,
    onCloseClick: () -> Unit
) {

    // Captured during composition so that the effect and the click lambdas, which run outside
    // composition, can pass it to trackEvent and to navigation.
    val context = LocalContext.current
    // Drives the bubble's AnimatedVisibility and starts hidden, so the first appearance plays the
    // slide-and-fade enter transition.
    var visible by remember { mutableStateOf(false) }

    val campaignId = campaignDetails.campaignId
    val campaignType = campaignDetails.campaignType
    // A missing coupon becomes an empty string, which is placed into the fallback deeplink below.
    val couponCode = campaignDetails.coupon?.code ?: ""
    val isWin = campaignDetails.rewardWon
    val prePlayLottie = campaignDetails.prePlayLottie
    val postPlayLottie = campaignDetails.postPlayLottie
    val prePlayText = campaignDetails.prePlayText
    val postPlayText = campaignDetails.postPlayText
    val deeplink = campaignDetails.deeplink

    // Keyed on Unit, so it runs once when this composable enters composition and is not restarted
    // by recomposition; leaving composition cancels the coroutine, including its delay.
    LaunchedEffect(Unit) {
        trackEvent(
            campaignId,
            campaignType,
            screen,
            "viewed",
            isWin,
            context
        )
        visible = true
        // The bubble stays visible for 6000 ms, after which its 700 ms exit fade runs.
        delay(6000)
        visible = false
    }

    // Converts the screen width from pixels to dp; for example, 1080 px at density 2.75 gives
    // about 392.7 dp, so the bubble below gets 392.7 - 175 = 217.7 dp.
    val screenWidthDp = (LocalContext.current.resources.displayMetrics.widthPixels
            / LocalDensity.current.density)

    // Remembered without keys, so the text is picked from the values of the first composition and
    // kept across recompositions.
    val text = remember {
        if (isWin) {
            postPlayText
        } else {
            prePlayText
        }
    }

    // A URL source is used only when prePlayLottie has content, and a won reward with a non-empty
    // postPlayLottie swaps in that URL instead. With an empty prePlayLottie, the bundled gift box
    // resource is used even if postPlayLottie is set. The cache key repeats the same URL choice,
    // so each URL gets its own cache entry; onRetry requests another attempt while the failure
    // count is below 2.
    val prePlayComposition by rememberLottieComposition(
        if (!prePlayLottie.isNullOrEmpty()) {
            LottieCompositionSpec.Url(
                if (isWin && !postPlayLottie.isNullOrEmpty()) postPlayLottie else prePlayLottie
            )
        } else {
            LottieCompositionSpec.RawRes(R.raw.gift_box_lottie)
        },
        cacheKey = "dynamic_lottie_animation_" +
            (if (isWin && !postPlayLottie.isNullOrEmpty()) postPlayLottie else prePlayLottie),
        onRetry = { failCount, _ -> failCount < 2 }
    )
    // Plays the chosen animation twice, then holds at its last frame.
    val prePlayProgress by animateLottieCompositionAsState(prePlayComposition, iterations = 2)

    val confettiComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.confetti_lottie_animation),
        cacheKey = "confetti_lottie_animation"
    )
    // Runs a single pass as soon as the confetti composition loads, independent of the gift box
    // animation's progress.
    val confettiProgress by animateLottieCompositionAsState(confettiComposition, iterations = 1)

    // Bottom arrangement and end alignment stack the close icon above the row at the right edge.
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.End
    ) {
        Image(
            painter = painterResource(R.drawable.ic_bottomsheet_close),
            contentDescription = "close icon",
            modifier = Modifier
                .padding(end = 24.dp)
                .composed {
                    // composed gives the modifier its own composition so the interaction source
                    // can be remembered, and a null indication removes the press ripple; the
                    // "closed" event is recorded before onCloseClick runs.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            trackEvent(
                                campaignId,
                                campaignType,
                                screen,
                                "closed",
                                isWin,
                                context
                            )
                            onCloseClick()
                        }
                    )
                }
        )

        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Enter slides up from 500 px below over 350 ms while fading in over 500 ms; exit only
            // fades, over 700 ms.
            androidx.compose.animation.AnimatedVisibility(
                visible = visible,
                modifier = Modifier.align(Alignment.CenterVertically),
                enter = slideInVertically(
                    animationSpec = tween(durationMillis = 350, easing = LinearOutSlowInEasing),
                    initialOffsetY = { 500 }
                ) + fadeIn(
                    animationSpec = tween(500)
                ),
                exit = fadeOut(
                    animationSpec = tween(700)
                )
            ) {
                // Text bubble next to the gift box, limited to the space the box leaves free
                Text(
                    text = if (text.isNullOrEmpty()) stringResource(R.string.win_exciting_gifts) else text,
                    color = if (isNightTheme()) Color.Black else textColorLight,
                    textAlign = TextAlign.Center,
                    style = titleSmall,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .padding(start = 8.dp)
                        .width(screenWidthDp.dp - 175.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(if (isNightTheme()) bubbleColorNight else bubbleColorLight)
                        .padding(8.dp)
                )
            }

            // A fixed 175 dp square, the same amount the bubble width subtracts from the screen
            // width; both row children use weight with fill false, so neither is stretched beyond
            // its own size.
            Box(
                modifier = Modifier
                    .size(175.dp)
                    .weight(1f, fill = false),
                contentAlignment = Alignment.Center
            ) {
                // Drawn first so it sits behind the gift box animation in the same Box.
                LottieAnimation(
                    composition = confettiComposition,
                    progress = confettiProgress,
                    modifier = Modifier.size(175.dp),
                    alignment = Alignment.Center
                )

                // Until the chosen composition has loaded, the box shows no gift animation and has
                // no tap target.
                if (prePlayComposition != null) {
                    LottieAnimation(
                        composition = prePlayComposition,
                        progress = prePlayProgress,
                        modifier = Modifier
                            .size(175.dp)
                            .composed {
                                // The tap area covers the 175 dp gift animation and records a
                                // "clicked" event before routing by isWin.
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = {
                                        trackEvent(
                                            campaignId,
                                            campaignType,
                                            screen,
                                            "clicked",
                                            isWin,
                                            context
                                        )
                                        if (isWin) {
                                            val norveRaDeeplinkParams = NorveRaDeeplinkParams()
                                            // Without a campaign deeplink, a fixed fallback
                                            // deeplink carrying the coupon code is used; otherwise
                                            // the campaign deeplink is used unchanged.
                                            if (deeplink.isNullOrEmpty()) {
                                                norveRaDeeplinkParams.deeplink =
                                                    "exampleapp://app.example/pass?ids=&coupon=$couponCode"
                                            } else {
                                                norveRaDeeplinkParams.deeplink = deeplink
                                            }

                                            // publishTriple receives the context, the deeplink
                                            // params and the deeplink navigation target together
                                            // as one value.
                                            val baseCallback = Triple(
                                                context,
                                                norveRaDeeplinkParams,
                                                BaseObreDexModule.ObreDexNavTarget.NAVIGATE_VIA_DEEPLINK
                                            )

                                            BaseObreDexModule.publishTriple(baseCallback)
                                        } else {
                                            // The opened-from-gift-box flag is set before the
                                            // campaign opens, and the application context is
                                            // passed rather than the composable's context.
                                            CustomerGluManager.setOpenedFromGiftBox(true)
                                            CustomerGluManager.openCampaign(
                                                context.applicationContext,
                                                campaignId
                                            )
                                        }
                                    }
                                )
                            },
                        alignment = Alignment.Center
                    )
                }
            }
        }
    }
}

/**
 * Sends one GiftBoxEvent per call with a fixed "Pass" label and the given status, which in this
 * file is "viewed", "closed" or "clicked". The user id is read fresh on each call rather than
 * captured when the composable first ran.
 */
internal fun trackEvent(
    campaignId: String?,
    campaignType: String?,
    screen: String,
    status: String,
    isWin: Boolean,
    context: Context
) {
    // Read at event time, so a user id that changes while the gift box is shown is reflected in
    // later events.
    val userId = CustomerGluManager.getUserId()
    val attributes = GiftBoxEventAttributes("Pass", campaignId, campaignType, screen, status, isWin, userId)
    AnalyticsRouter.track(GiftBoxEvent(attributes), context)
}
