/*
 * Renders available coupons either as one card or as a horizontally scrolling row of cards. Each
 * card shows applied or unapplied styling, and a tap toggles between applying and removing.
 * CouponSection picks the layout, CouponList keys the row items by coupon code, and CouponItem
 * picks border and background colours: remote-config colour strings when isCGCoupon is set, fixed
 * theme colours otherwise. Each card remembers a countdown length derived from the coupon's server
 * expiry and a nullable code state, and hands both to a CountdownTimer started once per card. The
 * caller owns the applied code and passes it back in; taps only reach the caller's callbacks.
 */
package app.coupon

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.auth.ui.isDarkSurface
import app.ui.typography.ThemeColors
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.libs.AppUtils
import coupon.Coupon
import n2.m_2

/**
 * Each coupon becomes one row item, keyed through IndexedItemMapper with each coupon's code.
 * LazyRow requires unique keys, so the list must not contain two coupons with the same code. The
 * content type is always null. ListItemContent is built with the list, applied code and both
 * callbacks, then invoked with the item scope and index.
 */
@Composable
fun CouponList(
    modifier: Modifier = Modifier,
    list: List<Coupon>,
    appliedCouponCode: String = "",
    listState: LazyListState = rememberLazyListState(),
    onApplyCouponClick: (String) -> Unit,
    onRemoveCoupon: () -> Unit = {}
) {

    // couponList will be rendered horizontally
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // Items are keyed by their coupon code
        items(
            count = list.size,
            key = IndexedItemMapper({ coupon -> (coupon as Coupon).coupon }, list),
            contentType = IndexedItemMapperCopy({ _ -> null }, list),
            itemContent = { ListItemContent(
                list,
                appliedCouponCode,
                onApplyCouponClick,
                onRemoveCoupon
            )(this, it) }
        )
    }
}

/**
 * The layout depends only on the list size. The listState is used only in the multi-coupon branch.
 */
@Composable
fun CouponSection(
    modifier: Modifier = Modifier,
    list: List<Coupon>,
    appliedCouponCode: String = "",
    listState: LazyListState = rememberLazyListState(),
    onApplyCouponClick: (String) -> Unit,
    onRemoveCoupon: () -> Unit = {}
) {

    // One Available coupon will be rendered as a single item
    // Multiple coupons will be rendered as a list
    if (list.size == 1) {

        // With exactly one coupon, index 0 is always present.
        val coupon = list[0]
        // Exact, case-sensitive comparison against the caller's applied code.
        val isApplied = coupon.coupon == appliedCouponCode

        // The single card gets 16dp side padding, matching the row's content padding.
        CouponItem(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            coupon = coupon,
            isApplied = isApplied,
            onApplyCouponClick = { couponCode -> onApplyCouponClick(couponCode) },
            onRemoveCoupon = { onRemoveCoupon() }
        )
    } else {
        // Zero coupons also take this branch and produce an empty row.
        CouponList(
            modifier = Modifier.fillMaxWidth(),
            list = list,
            appliedCouponCode = appliedCouponCode,
            listState = listState,
            onApplyCouponClick = { couponCode -> onApplyCouponClick(couponCode) },
            onRemoveCoupon = { onRemoveCoupon() }
        )
    }
}

/**
 * A composable function that represents a coupon item.
 *
 * @param coupon The coupon data to be displayed.
 * @param modifier The modifier for the coupon item.
 * @param isApplied Indicates whether the coupon is applied or not.
 * @param onApplyCouponClick Callback function to be invoked when the coupon is applied.
 * @param onRemoveCoupon Callback function to be invoked when the coupon is removed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CouponItem(
    coupon: Coupon,
    modifier: Modifier = Modifier,
    isApplied: Boolean = false,
    onApplyCouponClick: (String) -> Unit,
    onRemoveCoupon: () -> Unit
) {


    // If coupon is applied then onRemoveCoupon will be called
    // If coupon is not applied then onApplyCouponClick will be called

    var countdownMillis = remember {
        // The keyless remember computes this once when the card enters composition and keeps it
        // even if the coupon changes later. A missing, empty or invalid expiry gives 0.
        mutableStateOf(
            if (coupon.expiresIn.isNullOrEmpty()) {
                0L
            } else {
                if (AppUtils.isValidServerDate(coupon.expiresIn)) {
                    val serverTime = AppUtils.parseServerTime(coupon.expiresIn)
                    // The remaining time is the server expiry minus the current wall-clock time,
                    // in milliseconds.
                    val calculatedExpiresIn = serverTime.time - System.currentTimeMillis()

                    // Takes the first colon-separated field of the formatted duration and
                    // integer-divides it by 60. For example, a field of 1440 gives 24 and caps the
                    // value, while 1439 gives 23 and does not. A non-numeric field makes toInt
                    // throw.
                    if (UiUtils.formatDuration(calculatedExpiresIn).split(":")[0].toInt() / 60 >= 24) {
                        86400000L ///ONE_DAY
                    } else {
                        // The clock is read again here, so an expiry already in the past clamps to
                        // 0; for example, expiry 5000 ms ahead gives about 5000.
                        if (serverTime.time - System.currentTimeMillis() > 0) {
                            serverTime.time - System.currentTimeMillis()
                        } else {
                            0L
                        }
                    }
                } else {
                    0L
                }
            }
        )

    }

    // Nullable code state shared with the CountdownTimer and OfferTagContent; getCouponCode and
    // setCouponCode below read and write it.
    var couponCode = remember {
        mutableStateOf<String?>(null)
    }

    // Keyed on Unit, so the effect starts once per card and is cancelled when the card leaves
    // composition. The Long countdown value is read once at launch, so later changes to
    // countdownMillis do not reach the timer.
    LaunchedEffect(Unit) {
        val countdownTimer = CountdownTimer(couponCode, getCountdownMillis(countdownMillis))
        countdownTimer.start()
    }

    // Remote config is read on every recomposition of the card.
    val cgCouponColors = AppRemoteConfig.getInstance().getCouponColors()
    // Each background entry is a comma-separated start and end colour. For example, "a,b" gives
    // start a and end b, and "a" alone gives start a with the "#00000000" default as the end. Any
    // entries after the second are ignored.
    val appliedDarkBg = cgCouponColors.backgroundColor.applied.dark.split(",")
    val appliedDarkBgStart = appliedDarkBg.getOrElse(0) { "#00000000" }
    val appliedDarkBgEnd = appliedDarkBg.getOrElse(1) { "#00000000" }

    val appliedLightBg = cgCouponColors.backgroundColor.applied.light.split(",")
    val appliedLightBgStart = appliedLightBg.getOrElse(0) { "#00000000" }
    val appliedLightBgEnd = appliedLightBg.getOrElse(1) { "#00000000" }

    val unappliedDarkBg = cgCouponColors.backgroundColor.unapplied.dark.split(",")
    val unappliedDarkBgStart = unappliedDarkBg.getOrElse(0) { "#00000000" }
    val unappliedDarkBgEnd = unappliedDarkBg.getOrElse(1) { "#00000000" }

    val unappliedLightBg = cgCouponColors.backgroundColor.unapplied.light.split(",")
    val unappliedLightBgStart = unappliedLightBg.getOrElse(0) { "#00000000" }
    val unAppliedLightBgEnd = unappliedLightBg.getOrElse(1) { "#00000000" }
    // Border colours are single values and are parsed without splitting.
    val appliedDark = cgCouponColors.borderColor.applied.dark
    val appliedLight = cgCouponColors.borderColor.applied.light
    val unappliedDark = cgCouponColors.borderColor.unapplied.dark
    val unappliedLight = cgCouponColors.borderColor.unapplied.light

    // All four gradients are built on every recomposition, even though at most one is used below.
    val appliedLightGradient = Brush.horizontalGradient(
        colors = listOf(
            ThemeColors.parseColor(appliedLightBgStart),
            ThemeColors.parseColor(appliedLightBgEnd)
        )
    )
    val appliedDarkGradient = Brush.horizontalGradient(
        colors = listOf(
            ThemeColors.parseColor(appliedDarkBgStart),
            ThemeColors.parseColor(appliedDarkBgEnd)
        )
    )
    val unappliedLightGradient = Brush.horizontalGradient(
        colors = listOf(
            ThemeColors.parseColor(unappliedLightBgStart),
            ThemeColors.parseColor(unAppliedLightBgEnd)
        )
    )
    val unappliedDarkGradient = Brush.horizontalGradient(
        colors = listOf(
            ThemeColors.parseColor(unappliedDarkBgStart),
            ThemeColors.parseColor(unappliedDarkBgEnd)
        )
    )


    // The border colour is chosen by applied state, then isCGCoupon, then surface darkness. For
    // example, an applied non-CG coupon on a light surface gets green700 at 0.24 alpha, and a CG
    // coupon always gets its remote-config colour.
    val borderStroke = if (isApplied) {
        if (coupon.isCGCoupon) {
            if (isDarkSurface()) ThemeColors.parseColor(appliedDark) else ThemeColors.parseColor(appliedLight)
        } else {
            if (isDarkSurface()) ThemeColors.green900 else ThemeColors.green700.copy(alpha = 0.24f)
        }
    } else {
        if (coupon.isCGCoupon) {
            if (isDarkSurface()) ThemeColors.parseColor(unappliedDark) else ThemeColors.parseColor(unappliedLight)
        } else {
            if (isDarkSurface()) ThemeColors.blue50Alt else ThemeColors.grey100
        }
    }

    // The background follows the same three-way choice as the border. Non-CG coupons use two
    // identical stops, which draws a flat fill; for example, unapplied on a light surface gives
    // lime500 throughout.
    val gradientBorderStroke = if (isApplied) {
        if (coupon.isCGCoupon) {
            if (isDarkSurface()) appliedDarkGradient else appliedLightGradient
        } else {
            if (isDarkSurface()) {
                Brush.horizontalGradient(
                    colors = listOf(
                        ThemeColors.green900.copy(alpha = 0.5f),
                        ThemeColors.green900.copy(alpha = 0.5f)
                    )
                )
            } else {
                Brush.horizontalGradient(
                    colors = listOf(
                        ThemeColors.green700.copy(alpha = 0.24f),
                        ThemeColors.green700.copy(alpha = 0.24f)
                    )
                )
            }
        }
    } else {
        if (coupon.isCGCoupon) {
            if (isDarkSurface()) unappliedDarkGradient else unappliedLightGradient
        } else {
            if (isDarkSurface()) {
                Brush.horizontalGradient(
                    colors = listOf(ThemeColors.blue50Alt, ThemeColors.blue50Alt)
                )
            } else {
                Brush.horizontalGradient(
                    colors = listOf(ThemeColors.lime500, ThemeColors.lime500)
                )
            }
        }
    }


    // The container colour depends only on surface darkness, not on applied state, and shows
    // wherever the gradient does not cover it.
    val containerColor = if (isDarkSurface()) {
        ThemeColors.blue50Alt
    } else ThemeColors.lime500


    // A tap applies this coupon's code when it is not applied and removes it when it is. Whether
    // the coupon counts as applied comes only from the isApplied argument.
    Surface(
        onClick = {
            if (!isApplied) {
                onApplyCouponClick(coupon.coupon)
            } else {
                onRemoveCoupon()
            }
        },
        modifier = modifier.width(260.dp).wrapContentHeight(),
        shape = RoundedCornerShape(8.dp),
        color = containerColor,
        border = BorderStroke(1.dp, borderStroke),

        ) {
        // The gradient is drawn as this layout's background inside the Surface, within its 1dp
        // border and rounded 8dp shape.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = gradientBorderStroke
                ),
        ) {
            // The compiled content block draws into this layout's scope on the current composer;
            // the layout itself checks the helpers after it.
            OfferTagContent(
                m_2(this),
                0,
                {},
                coupon,
                couponCode,
                isApplied,
                currentComposer,
                onApplyCouponClick,
                onRemoveCoupon
            ).invoke(currentComposer, 0)
        }
        // This spacer is emitted inside the Surface content after the layout, not between cards;
        // the row's gap comes from Arrangement.spacedBy(12.dp).
        Spacer(modifier = Modifier.width(10.dp))
    }
}

/**
 * Returns the current countdown length; CouponItem reads it once when creating the timer.
 */
internal fun getCountdownMillis(countdownMillis: MutableState<Long>) = countdownMillis.value

/**
 * Returns the current code held by the card's shared code state, possibly null.
 */
internal fun getCouponCode(couponCode: MutableState<String?>) = couponCode.value
/**
 * Writing this state triggers recomposition of any composable that reads it.
 */
internal fun setCouponCode(couponCode: MutableState<String?>, code: String?) {
    couponCode.value = code
}
