/*
 * Reusable Compose UI pieces for a goal screen: a selectable chip, a surface box with a faint
 * corner watermark, a faculty section and a coupon countdown strip. GoalFacultySection wraps its
 * content in SuperIconBox and, when exploring and an offer apply, embeds CouponUrgencyStrip with
 * isActive set to false. Colours come from MaterialTheme and theme constants, switched by
 * isDarkTheme() in most places. The strip owns a CountDownTimer through a DisposableEffect and
 * writes its remembered state on each tick, so it recomposes about once a second until the timer
 * finishes or the strip leaves composition.
 */
package app.obredex.ui

import android.os.CountDownTimer
import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.tb_super.faculty.GoalFaculty
import com.dornerio.tbapp.resource_module.R
import commonui.ActionButton
import app.ui.theme.isDarkTheme
import app.helper.SubscriptionUtil
import app.faculty.FacultyList
import app.ui.typography.captionTextStyle
import theme.chipTextStyle
import theme.chipUnselectedColor
import theme.emiSubtextColor
import theme.goalTitleTextStyle
import theme.inactiveStripColor
import theme.onAccentTextColor
import theme.sectionTitleTextStyle
import theme.stripGradientEndColor
import theme.stripGradientStartColor

/**
 * Rounded chip that fills with the secondary colour when selected and stays transparent with only
 * an outline otherwise; clicks report the id argument, not the title, so callers can show any
 * label while matching on a stable key.
 */
@Composable
fun ObreDexChip(title: String, id: String, selected: Boolean, modifier: Modifier = Modifier, onClick: (String) -> Unit) {
    // Padding comes before clip, background, border and clickable, so the outer 5dp sits outside
    // the fill and border and does not react to taps, while the ripple is clipped to the rounded
    // shape.
    Box(
        modifier = modifier
            .padding(5.dp)
            .wrapContentSize()
            .clip(RoundedCornerShape(6.dp))
            .background(
                color = if (selected) {
                    MaterialTheme.colors.secondary
                } else {
                    Color.Transparent
                }
            )
            .border(
                width = 1.dp,
                color = when {

                    // Branch order matters: a selected chip uses the secondary border even in dark
                    // theme, and the theme is checked only for unselected chips.
                    selected -> {
                        MaterialTheme.colors.secondary
                    }
                    isDarkTheme() -> {
                        MaterialTheme.colors.secondaryVariant
                    }
                    else -> {
                        chipUnselectedColor
                    }
                },
                shape = RoundedCornerShape(6.dp)
            )
            .clickable {
                // The callback gets id, so two chips with the same title but different ids stay
                // distinguishable.
                onClick(id)
            }
    ) {
        Text(
            text = title,
            color = when {
                selected -> {
                    // Selected text contrasts with the secondary fill: onSecondary in dark theme,
                    // onAccentTextColor in light; unselected text reuses the same colours as the
                    // border.
                    if (isDarkTheme()) MaterialTheme.colors.onSecondary else onAccentTextColor
                }
                isDarkTheme() -> {
                    MaterialTheme.colors.secondaryVariant
                }
                else -> {
                    chipUnselectedColor
                }
            },
            style = chipTextStyle,
            modifier = Modifier
                .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 10.dp)
                .wrapContentSize()
        )
    }
}

/**
 * Box painted with the surface colour, with a faint icon pinned to the top-right corner behind
 * whatever content is passed in.
 */
@Composable
fun SuperIconBox(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(
        modifier = modifier.background(
            MaterialTheme.colors.surface,
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Opacity is 0.10 in dark theme and 0.04 in light; the offset shifts the 115x132dp image
        // 5dp right and 25dp up, so it can reach past the box's top and right edges because
        // nothing here clips it.
        Image(
            painter = painterResource(R.drawable.ic_super_icon_small),
            contentDescription = "super icon",
            modifier = Modifier
                .size(
                    width = 115.dp,
                    height = 132.dp,
                )
                .align(Alignment.TopEnd)
                .alpha(
                    alpha = if (isDarkTheme()) 0.10f else 0.04f
                )
                .offset(
                    x = 5.dp,
                    y = (-25).dp
                )
        )

        // Emitted after the image, so the content is layered on top of the watermark.
        content()
    }
}

/**
 * Vertical section built inside SuperIconBox: optional header art, the goal title, a heading row,
 * the faculty list and, when showExplore is set, an offer strip, an explore button and an optional
 * instalment note; each click is forwarded to the matching callback.
 */
@Composable
fun GoalFacultySection(
    goalTitle: String,
    showAction: Boolean = false,
    facultyList: List<GoalFaculty>,
    showExplore: Boolean = false,
    showCoaching: Boolean = false,
    showOffer: Boolean = false,
    coupon: Coupon? = null,
    modifier: Modifier = Modifier,
    isDark: Boolean = false,
    onExploreGoalClick: () -> Unit,
    viewAllEducatorClick: () -> Unit,
    onFacultyClick: (String) -> Unit,
) {

    // Remaining coupon time in milliseconds, read once through SubscriptionUtil on first
    // composition; because remember has no key, a later coupon argument does not refresh it, and
    // nothing here updates it afterwards.
    var timerText by remember {
        mutableStateOf(SubscriptionUtil.getCouponRemainingMillis(coupon))
    }

    SuperIconBox(
        modifier = modifier,
        content = {
        Column(
            modifier = Modifier
        ) {
            // Either the themed coaching image with 16dp padding or a 24dp spacer, so the title
            // never sits flush against the top edge.
            if (showCoaching) {
                Image(
                    painter = painterResource(
                        id = if (!isDarkTheme()) {
                            R.drawable.ic_super_coaching
                        } else {
                            R.drawable.ic_super_coaching_dark
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(16.dp),
                )
            } else {
                Spacer(modifier = Modifier.height(24.dp))
            }

            Text(
                text = "Clear $goalTitle with",
                style = goalTitleTextStyle,
                color = MaterialTheme.colors.onSurface,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 16.dp, end = 16.dp)
            )

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Text(
                    text = "India's Super Teachers",
                    style = sectionTitleTextStyle,
                    color = MaterialTheme.colors.onSurface,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 16.dp)
                )

                // The link appears only when showAction is false, so the same flag that goes to
                // FacultyList also decides whether "View All" is offered.
                if (!showAction) {
                    Text(
                        text = "View All",
                        style = captionTextStyle,
                        color = MaterialTheme.colors.secondaryVariant,
                        modifier = Modifier
                            .clickable { viewAllEducatorClick() }
                            .wrapContentHeight()
                            .padding(end = 16.dp)
                            .align(Alignment.Bottom)
                    )
                }
            }

            // The trailing lambda passes whatever string FacultyList supplies straight to
            // onFacultyClick.
            FacultyList(
                facultyList,
                showAction,
                Modifier
                    .padding(top = 17.dp, bottom = 24.dp),
            ) { onFacultyClick(it) }

            if (showExplore) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(
                        space = 8.dp,
                        alignment = Alignment.CenterVertically
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        )
                ) {
                    // The strip needs a coupon, the showOffer flag and a non-negative remaining
                    // time all at once; for example a remaining time of -1 hides it while 0 still
                    // shows it. It is passed the one-off value and isActive = false, so it draws
                    // in the inactive colours.
                    if (coupon != null && showOffer && timerText >= 0L) {
                        CouponUrgencyStrip(
                            isActive = false,
                            millis = timerText,
                            couponData = coupon
                        )
                    }

                    // Button text embeds goalTitle; clicks only call onExploreGoalClick.
                    ActionButton(
                        title = "Explore $goalTitle ZalteTia For Free",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(14.dp),
                        shape = RoundedCornerShape(8.dp),
                        onButtonClicked = { onExploreGoalClick() },
                    )

                    // Driven by the isDark parameter, not isDarkTheme(), so a caller can show or
                    // hide the note whatever theme is active.
                    if (isDark) {
                        Spacer(modifier = Modifier.height(4.dp))

                        Text(
                            text = buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = MaterialTheme.colors.onSurface,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.ExtraLight
                                    ),
                                ) {
                                    append(stringResource(R.string.emi_option_available))
                                }

                                withStyle(
                                    style = SpanStyle(
                                        color = MaterialTheme.colors.emiSubtextColor,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Light
                                    ),
                                ) {
                                    // Both resources are joined with single spaces after a leading
                                    // one, so the lighter second span reads as a continuation of
                                    // the first.
                                    append(
                                        " " + stringResource(R.string.pay_total_amount_in) +
                                            " " + stringResource(R.string.three_emis)
                                    )
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth(),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    })
}

/**
 * One-line offer banner: a timer icon, then the offer text and a live hh:mm:ss countdown. isActive
 * picks between the accent and inactive colours, and isActive with showIcon picks the background
 * shape.
 */
@Composable
fun CouponUrgencyStrip(
    modifier: Modifier = Modifier,
    isActive: Boolean = true,
    millis: Long,
    couponData: Coupon,
    showIcon: Boolean = true,
) {

    var countdownMillis by remember {
        mutableStateOf(millis)
    }

    var timerText by remember {
        mutableStateOf("")
    }

    // shortDesc wins if it is non-empty (TextUtils.isEmpty treats null as empty). Otherwise a
    // "percent" discountType with discountValue 20 gives "FLAT 20% OFF", and any other type uses
    // the currency-prefixed amount form. Computed once per composition entry.
    var offerText by remember {
        mutableStateOf(
            if (!TextUtils.isEmpty(couponData.shortDesc))
                couponData.shortDesc
            else if (couponData.discountType == "percent")
                "FLAT " + couponData.discountValue + "% OFF"
            else
                "FLAT \u20b9 " + couponData.discountValue + " OFF"
        )
    }

    // Keyed on Unit, so the timer starts once per entry into composition and later changes to
    // millis are ignored; countdownMillis seeds it only on that first run. The timer is
    // cancelled when the strip leaves composition.
    DisposableEffect(Unit) {
        // Counts down from the remaining time and keeps the displayed text in sync
        val timer = object : CountDownTimer(countdownMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                countdownMillis = millisUntilFinished
                // Whole seconds are split into hours, minutes and seconds; for example 3,725,000
                // ms gives 3725 s, shown as "01:02:05". %02d sets only a minimum width, so 100
                // hours or more prints three or more hour digits.
                val totalSeconds = millisUntilFinished / 1000
                timerText = "%02d:%02d:%02d".format(
                    totalSeconds / 3600,
                    totalSeconds % 3600 / 60,
                    totalSeconds % 60
                )
            }

            // Clearing the text leaves the offer label followed by an empty expiry suffix rather
            // than hiding the strip.
            override fun onFinish() {
                countdownMillis = 0L
                timerText = ""
            }
        }.start()
        onDispose { timer.cancel() }
    }

    // Background has three cases: active with showIcon gets a gradient with only the top corners
    // rounded; no showIcon gets a square-cornered gradient whatever isActive is; inactive with
    // showIcon gets no background. The icon below is drawn in every case.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (isActive && showIcon) {
                    Modifier
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    stripGradientStartColor,
                                    stripGradientEndColor
                                )
                            ),
                            shape = RoundedCornerShape(
                                topStart = 8.dp,
                                topEnd = 8.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp
                            )
                        )
                } else if (!showIcon) {
                    Modifier
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(stripGradientStartColor, stripGradientEndColor)
                            )
                        )
                } else {
                    Modifier
                }
            )
    ) {
        // The icon tint follows isActive, using the same colour as the text.
        Image(
            painter = painterResource(
                id = R.drawable.ic_timer_new_white
            ),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(
                color = if (!isActive)
                    inactiveStripColor
                else
                    onAccentTextColor
            ),
            modifier = Modifier
                .padding(top = 2.dp)
                .size(16.dp)
        )

        // Until the first tick, timerText is empty, so the label ends with "Offer Expires in "
        // followed by nothing.
        Text(
            text = offerText + " | Offer Expires in " + timerText,
            modifier = Modifier
                .padding(vertical = 4.dp),
            color = if (!isActive)
                inactiveStripColor
            else
                onAccentTextColor,
            style = captionTextStyle,
        )
    }
}
