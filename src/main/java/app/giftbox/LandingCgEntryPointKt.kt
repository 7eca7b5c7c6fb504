/*
 * Shows a dismissible promo card that holds either a remotely loaded banner image or, when
 * showReward is true, a reward panel with a claim button and a live countdown. The expiry text is
 * parsed into remembered state keyed on that text. A LaunchedEffect keyed on the parsed date
 * rewrites the countdown string every second, and each rewrite recomposes the timer row. Clicks go
 * to three callbacks: the close icon, the card itself (which branches on showReward) and the claim
 * button. Clicking the banner in non-reward mode also clears the entry-highlight preference.
 */
package app.giftbox

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.resource_module.R
import components.PrimaryButton
import components.ResizableText
import app.paging.buildImageUrl
import kotlinx.coroutines.delay
import app.ui.modifiers.dashedBorder
import preferences.LandingPreferences
import app.ui.theme.accentColor
import app.ui.typography.bodyStyle
import theme.buttonColor
import theme.captionStyle
import theme.cardBackground
import theme.gradientEndColor
import theme.gradientStartColor
import theme.headingStyle
import theme.highlightTextColor
import theme.timerGradientEnd
import theme.timerGradientStart
import theme.titleStyle
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The Card overload that takes onClick is marked experimental in Compose Material, hence the
 * opt-in. bannerImg is used only when showReward is false, and rewardText only when it is true. A
 * null or empty expiredDateText means no countdown runs and the timer row is never shown.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LandingCgEntryPoint(
    bannerImg: String,
    showReward: Boolean = false,
    rewardText:String="",
    expiredDateText: String? = null,

    onEntryBannerClick: () -> Unit,
    onRewardBannerClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // The expiry is parsed again whenever expiredDateText changes, and the loop below restarts
    // with the new value.
    val latestExpiryDate by remember(expiredDateText) {
        // Holds null for a null or empty string, so the countdown loop below never starts.
        // Otherwise it holds whatever AppUtils.parseServerTime returns for the text.
        mutableStateOf(
            if (expiredDateText.isNullOrEmpty()) null else AppUtils.parseServerTime(
                expiredDateText
            )
        )
    }

    // Holds the formatted remaining time, seconds included. It starts empty, so the first frame
    // shows "Valid For " with no digits until the effect's first pass assigns a value.
    var hrsAndMin by remember {
        mutableStateOf("")
    }

    // Refreshes the remaining time as HH:mm:ss once per second while an expiry date is set
    LaunchedEffect(key1 = latestExpiryDate) {
        // The state is never reassigned after creation, so once this loop starts with a date its
        // condition stays true. The loop ends only when the effect is cancelled, either because
        // expiredDateText changed (new key) or because the composable left composition.
        while (latestExpiryDate != null) {
            // Worked example: remaining = 3,725,000 ms gives toHours 1, minutes 62 - 60 = 2 and
            // seconds 3725 - 3720 = 5, so the text is "01:02:05". %02d sets only a minimum width,
            // so 100 or more hours prints three digits. After the expiry passes, remaining becomes
            // negative.
            val remaining = latestExpiryDate!!.time - System.currentTimeMillis()
            hrsAndMin = String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(remaining),
                TimeUnit.MILLISECONDS.toMinutes(remaining) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(remaining)),
                TimeUnit.MILLISECONDS.toSeconds(remaining) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remaining))
            )
            // The delay is the suspension point where cancellation takes effect. Each assignment
            // to hrsAndMin before it recomposes the card, which re-evaluates the expiry check
            // around the timer row.
            delay(1_000)
        }
    }

    // With End alignment and wrapContentSize, the close icon sits above the right edge of the
    // 160dp card.
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.End
    ) {
        // The composed block lets remember run inside the modifier, so each composition of this
        // icon keeps its own interaction source across recompositions.
        Image(
            painter = painterResource(R.drawable.ic_bottomsheet_close),
            contentDescription = "close icon",
            modifier = Modifier
                .padding(8.dp)
                .composed {
                    // Click without ripple indication
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = ActionCallbackForwarder(onCloseClick)
                    )
                }
        )

        // In reward mode, both this card click and the claim button below call
        // onRewardBannerClick. In banner mode, the highlight flag is cleared first, before
        // onEntryBannerClick runs.
        Card(
            onClick = {
                if (showReward) {
                    onRewardBannerClick()
                } else {
                    LandingPreferences.setShowCgEntryHighlight(false)
                    onEntryBannerClick()
                }
            },
            modifier = Modifier
                .width(160.dp)
                .heightIn(min = 280.dp),
            shape = RoundedCornerShape(16.dp)
        ) {
            // The outer Box stacks its children. The 128dp gradient strip is drawn first, and the
            // column is laid over it, so the heading texts sit on the gradient while the lower
            // content runs past it onto cardBackground.
            if (showReward) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(cardBackground)
                ) {
                    // Has no content of its own. Its fixed height limits the gradient to the top
                    // of the panel, behind the heading texts.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(128.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(
                                Brush.horizontalGradient(
                                    listOf(gradientStartColor, gradientEndColor)
                                )
                            )
                    )

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The 18dp, 4dp and 16dp spacers fix the vertical rhythm of the header
                        // over the gradient strip.
                        Spacer(modifier = Modifier.height(18.dp))
                        Text(
                            text = stringResource(R.string.claim_your_reward),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = headingStyle.copy(fontSize = 15.sp, lineHeight = 24.sp)
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = stringResource(R.string.before_it_expires),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = bodyStyle
                        )
                        Spacer(modifier = Modifier.height(16.dp))

                        // The 142dp square is clipped to 8dp corners. The background image and the
                        // column inside it share the same bounds, so the column's content is drawn
                        // over the image.
                        Box(
                            modifier = Modifier
                                .size(142.dp)
                                .clip(RoundedCornerShape(8.dp))
                        ) {
                            Image(
                                painter = painterResource(R.drawable.cg_card_bg),
                                contentDescription = "card background"
                            )
                            // SpaceBetween spreads the icon, the label, the reward text and the
                            // optional timer row over the full 142dp height. When the timer row is
                            // hidden, the remaining items are spread over that height instead.
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.SpaceBetween,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Spacer(modifier = Modifier.height(6.dp))
                                Icon(
                                    painter = painterResource(R.drawable.gift_box),
                                    contentDescription = "gift box icon",
                                    tint = accentColor
                                )
                                Text(
                                    text = stringResource(R.string.you_have_won),
                                    color = highlightTextColor,
                                    textAlign = TextAlign.Center,
                                    style = titleStyle
                                )
                                // Modifier order matters here. The first padding leaves an 8dp
                                // side margin outside the filled background. The 4dp padding after
                                // the background insets the dashed border inside that fill. The
                                // last 2dp padding keeps the text off the border. Changing this
                                // order would move the border and the fill relative to each other.
                                ResizableText(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 8.dp)
                                        .clip(RoundedCornerShape(8.dp))
                                        .background(cardBackground)
                                        .padding(4.dp)
                                        .clip(RoundedCornerShape(4.dp))
                                        .dashedBorder(
                                            0.5.dp,
                                            accentColor,
                                            RoundedCornerShape(4.dp),
                                            2.dp,
                                            2.dp
                                        )
                                        .padding(vertical = 2.dp),
                                    text = rewardText,
                                    color = gradientEndColor,
                                    textAlign = TextAlign.Center,
                                    style = TextStyle(
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold,
                                        lineHeight = 24.sp
                                    )
                                )
                                Spacer(modifier = Modifier.height(4.dp))
                                // Only show the timer while the reward has not expired yet
                                if (!expiredDateText.isNullOrEmpty() &&
                                    !AppUtils.parseServerTime(expiredDateText).before(Date())
                                ) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(
                                                Brush.horizontalGradient(
                                                    listOf(timerGradientStart, timerGradientEnd)
                                                )
                                            ),
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Icon(
                                            painter = painterResource(R.drawable.ic_clock_white),
                                            contentDescription = "right arrow",
                                            modifier = Modifier.size(12.dp),
                                            tint = Color.White
                                        )
                                        Spacer(modifier = Modifier.width(4.dp))
                                        // The text reads hrsAndMin, so it updates once per second
                                        // as the effect rewrites it.
                                        Text(
                                            text = "Valid For $hrsAndMin",
                                            modifier = Modifier.padding(vertical = 2.dp),
                                            color = Color.White,
                                            textAlign = TextAlign.Start,
                                            style = captionStyle
                                        )
                                    }
                                }
                            }
                        }

                        Spacer(modifier = Modifier.height(6.dp))
                        // Uses the same onRewardBannerClick as the card's own click, so tapping
                        // the button or tapping elsewhere on the card leads to the same callback.
                        PrimaryButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp),
                            text = stringResource(R.string.claim_now),
                            contentPadding = PaddingValues(vertical = 6.dp),
                            backgroundColor = buttonColor,
                            textColor = Color.White,
                            onClick = CloseCallbackForwarder(onRewardBannerClick)
                        )
                    }
                }
                // Added only in the reward branch, after the panel Box. The banner branch has no
                // such spacer.
                Spacer(modifier = Modifier.height(10.dp))
            } else {
                // Coil loads the image asynchronously from the URL that buildImageUrl produces.
                // The fixed 160 by 280dp size matches the card's width and minimum height, and
                // Crop fills that area without letterboxing.
                Image(
                    painter = rememberAsyncImagePainter(buildImageUrl(bannerImg)),
                    contentDescription = "banner Image",
                    modifier = Modifier
                        .width(160.dp)
                        .height(280.dp),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
