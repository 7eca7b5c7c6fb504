/*
 * Top-level vals give screens stable colour names; a few are fixed hex literals or Color.Black.
 * Several names share one palette entry, so changing that entry moves all of them: grey900 backs
 * TextPrimary, TitleLight, txtLight, textColorLight and qna_text_black. Theme-dependent colours
 * are extension properties or functions on Material Colors that choose a value through isLight, so
 * they must be read from the current theme's colors. AppColors hands colours out as a 64-bit Long
 * instead of a Color. The two parse helpers only delegate to the palette's parsers.
 */
package theme

import a0.i1_2
import androidx.compose.material.Colors
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.ui.typography.amber100b
import app.ui.typography.blue100
import app.ui.typography.blue300
import app.ui.typography.blue50
import app.ui.typography.blue500
import app.ui.typography.blue600
import app.ui.typography.blue700
import app.ui.typography.cyan300
import app.ui.typography.darkBorder
import app.ui.typography.darkSurface
import app.ui.typography.darkSurfaceVariant
import app.ui.typography.green400
import app.ui.typography.green50
import app.ui.typography.green500
import app.ui.typography.green600
import app.ui.typography.grey100
import app.ui.typography.grey200
import app.ui.typography.grey300
import app.ui.typography.grey400
import app.ui.typography.grey500
import app.ui.typography.grey600
import app.ui.typography.grey700
import app.ui.typography.grey800
import app.ui.typography.grey900
import app.ui.typography.lime300
import app.ui.typography.orange400
import app.ui.typography.orange50
import app.ui.typography.orange500
import app.ui.typography.parseColorOrDefault
import app.ui.typography.parseColorOrNull
import app.ui.typography.purple50
import app.ui.typography.purple500
import app.ui.typography.red400
import app.ui.typography.red50
import app.ui.typography.red500
import app.ui.typography.red600
import app.ui.typography.teal400
import app.ui.typography.white
import app.ui.typography.yellow100
import app.ui.typography.yellow500
import app.ui.typography.yellow700

// The colours of the `theme` package as the screens import them, most handed on to the palette of
// app.ui.typography. A Light/Dark pair is the colour for the light and for the dark theme.

// ── Material shades ──────────────────────────────────────────────────────────
val Blue50 = Color(0xFFE3F2FD)
/**
 * Blue50 and Blue900 are fixed literals, so palette changes don't reach them; Blue50 is separate
 * from LightBlue, which follows the palette's blue50.
 */
val Blue900 = Color(0xFF0D47A1)
val Blue = blue500
val LightBlue = blue50
val Orange = orange500
val Orange4 = orange400
/**
 * Orange4 and Orange400 both read orange400 but are separate vals, so repointing one leaves the
 * other unchanged.
 */
val Orange400 = orange400
val LightOrange = orange50
val Purple = purple500
val LightPurple = purple50
val Teal300 = Color(0xFF4DB6AC)
val Cyan300 = cyan300
val Amber100 = amber100b
val Amber200 = Color(0xFFFFE082)
val amber100B = amber100b
val lightLime = lime300
/**
 * A fixed literal, while lightLime follows the palette's lime300.
 */
val oldLime = Color(0xFF5C940D)
val lightGrey = grey200
/**
 * ScrimBlack and defaultBlack are both opaque Color.Black.
 */
val ScrimBlack = Color.Black
val defaultBlack = Color.Black
val defaultPurple = purple500

// ── Text ─────────────────────────────────────────────────────────────────────
val TextPrimary = grey900
val TextSecondary = grey600
val TextTertiary = grey800
val TitleLight = grey900
val TitleDark = grey100
val SubtitleLight = grey700
val SubtitleDark = grey300
/**
 * txtLight/txtDark, like TitleLight/TitleDark and SubtitleLight/SubtitleDark, are pairs the caller
 * picks between; the Colors extensions further down make that choice from isLight instead.
 */
val txtLight = grey900
val txtDark = grey100
val textColorLight = grey900
val qna_text_black = grey900
val qna_text_white = white
val qna_text_colorObj = grey700
val noteSubtitleColor = grey600
val highlightTextColor = blue600
val tagTextColor = white
val onAccentTextColor = white
val CouponTextColor = white
val PriceTextColor = yellow500
val ratingContentColor = yellow700
/**
 * priceDropColorLight and goalReachedColor both read green600, and priceDropColorDark reads
 * green400.
 */
val priceDropColorLight = green600
val priceDropColorDark = green400
val goalReachedColor = green600
val onProgressLabelColor = white
val pendingLabelColor = grey600

// ── Icons ────────────────────────────────────────────────────────────────────
val IconTintLight = grey700
val IconTintDark = grey300
val iconTint = grey500
val searchIconColor = grey500
/**
 * A light/dark pair: blue600 for light and blue300 for dark.
 */
val playIconTintLight = blue600
val playIconTintDark = blue300
val ImageSecondary = yellow500
val LeaderboardGold = yellow700
val SurfaceTint = blue500

// ── Buttons ──────────────────────────────────────────────────────────────────
val ButtonBackgroundColor = blue600
val DisabledButtonLight = grey300
val buttonColor = blue600
val primaryButtonColor = blue600
val buttonOverlayColor = white

// ── Surfaces, borders and dividers ───────────────────────────────────────────
val cardBackground = white
/**
 * CardBackgroundDark is darkSurface, the same value that Colors.cardBackground returns in the dark
 * theme.
 */
val CardBackgroundDark = darkSurface
val lightSurfaceColor = grey100
val darkSurfaceColor = darkSurfaceVariant
val darkLabelBackground = darkSurfaceVariant
val highlightedBackground = blue50
val bubbleColorLight = yellow100
val bubbleColorNight = grey100
val chipUnselectedColor = grey600
val borderLight = grey300
val borderGrey = grey300
val borderColorLight = grey200
val borderColorDark = darkBorder
val dividerLight = grey200
val dividerDark = darkBorder
val dividerColorLight = grey200
val dividerColorDark = darkBorder
val dragHandleColor = grey300
val radioUnselectedLightColor = grey500
val radioUnselectedDarkColor = grey300
val inactiveStripColor = grey500

// ── Gradients ────────────────────────────────────────────────────────────────
val gradientStartColor = blue600
val gradientEndColor = purple500
@get:JvmName("getGradientStartColorUpper")
val GradientStartColor = blue500
/**
 * Same getter clash as above, this time with gradientEndColor.
 */
@get:JvmName("getGradientEndColorUpper")
val GradientEndColor = teal400
val gradientTopColor = blue100
val glowColor = yellow500
val liveGradientStart = red500
val liveGradientEnd = orange500
val timerGradientStart = red500
val timerGradientEnd = orange500
val timerBackgroundColor = red500
val stripGradientStartColor = blue600
val stripGradientEndColor = purple500
/**
 * couponGradientColor is darkSurfaceVariant in both themes.
 */
val couponGradientColor = darkSurfaceVariant

// ── Progress tracks ──────────────────────────────────────────────────────────
val lightTrackColor = grey200
val darkTrackColor = grey700
val lightProgressColor = green500
val darkProgressColor = green400
val lightFutureTrackColor = grey100
val inProgressAccentColor = green600
val inProgressBorderColor = green500
val lightInProgressTrackColor = green50
val missedAccentColor = red500
val lightMissedColor = red500
val darkMissedColor = red400
val lightMissedTrackColor = red50
val lightMissedLabelColor = red600

// ── Light / dark dependent colours ───────────────────────────────────────────
val Colors.cardBackground: Color get() = if (isLight) white else darkSurface
/**
 * The Colors.cardBackground extension above shares its name with the top-level cardBackground.
 * colors.cardBackground reaches the extension, while a bare cardBackground reaches the white val.
 * Their getters don't clash, because the extension's getter takes a Colors parameter.
 */
val Colors.cardBgPrimary: Color get() = if (isLight) white else darkSurface
/**
 * In the dark theme the shadow is a fixed near-black literal rather than a palette entry;
 * reviewCardShadowColor uses the same pair.
 */
val Colors.cardShadowColor: Color get() = if (isLight) grey300 else Color(0xFF181717)
val Colors.reviewCardShadowColor: Color get() = if (isLight) grey300 else Color(0xFF181717)
val Colors.couponDescriptionColor: Color get() = if (isLight) grey700 else grey300
val Colors.couponTimerColor: Color get() = if (isLight) white else red400
val Colors.dailyGoalTextColor: Color get() = if (isLight) grey700 else grey300
/**
 * Returns darkSurfaceVariant in both themes; it doesn't read isLight.
 */
val Colors.darkFutureTrackColor: Color get() = darkSurfaceVariant
val Colors.dimeGray: Color get() = if (isLight) grey300 else grey700
val Colors.disabledPlayIcon: Color get() = if (isLight) grey400 else grey600
val Colors.emiSubtextColor: Color get() = if (isLight) grey600 else grey400
val Colors.labelTextColor: Color get() = if (isLight) grey700 else grey300
val Colors.placeholderColor: Color get() = if (isLight) grey200 else darkSurfaceVariant
val Colors.reviewTextColor: Color get() = if (isLight) grey700 else grey300
val Colors.scheduleTextColor: Color get() = if (isLight) grey600 else grey400
val Colors.searchHintColor: Color get() = if (isLight) grey500 else grey400
val Colors.solutionButtonBackground: Color get() = if (isLight) grey100 else darkSurfaceVariant
val Colors.startTimeText: Color get() = if (isLight) grey600 else grey400
val Colors.subtleTextColor: Color get() = if (isLight) grey500 else grey400
val Colors.tcSecondary: Color get() = if (isLight) grey600 else grey400
val Colors.unselectedIndicatorColor: Color get() = if (isLight) grey300 else grey700
val Colors.unselectedTextColor: Color get() = if (isLight) grey600 else grey400

/**
 * A function rather than a property, so callers write colors.qabTitleColor(); it gives grey900 or
 * grey100, the same pair as TitleLight and TitleDark.
 */
fun Colors.qabTitleColor(): Color = if (isLight) grey900 else grey100
/**
 * Returns darkSurface whatever the theme.
 */
fun Colors.surface01(): Color = darkSurface

fun getWhite(): Color = white

/** A hex colour such as "#12B870"; [grey900] when it can't be read. */
fun parseColor(code: String): Color = code.parseColorOrDefault()

/** A hex colour such as "#12B870"; null when it can't be read. */
fun String.toComposeColor(): Color? = parseColorOrNull()

/**
 * The colours that compiled screens read as `AppColors.name()`, as the packed value Compose keeps a
 * colour in; the `(colors, composer, changed)` forms take the colours of the current theme.
 */
object AppColors {
    // Each value is the Color's packed bits as a Long. For an sRGB colour the ARGB sits in the
    // upper 32 bits, so Color.Black (ARGB 0xFF000000) gives 0xFF00000000000000. That is negative
    // as a Long, because the alpha's top bit becomes the sign bit.
    fun scrim(): Long = Color.Black.packed()
    // gradientColorLight and gradientStartLight return the same blue50, and gradientColorDark and
    // gradientDark the same blue700.
    fun gradientColorLight(): Long = blue50.packed()
    fun gradientColorDark(): Long = blue700.packed()
    fun gradientStartLight(): Long = blue50.packed()
    fun gradientEndLight(): Long = white.packed()
    fun gradientDark(): Long = blue700.packed()
    fun buttonLight(): Long = blue600.packed()
    fun buttonDark(): Long = blue500.packed()

    // When colors.o() is true the result is grey200, otherwise darkBorder, the same pair as
    // dividerColorLight and dividerColorDark.
    fun dividerColor(colors: i1_2.b_3, composer: Composer?, changed: Int): Long =
        (if (colors.o()) grey200 else darkBorder).packed()

    // grey700 when colors.o() is true, otherwise grey300, the same pair as Colors.labelTextColor.
    fun secondaryTextColor(colors: i1_2.b_3, composer: Composer?, changed: Int): Long =
        (if (colors.o()) grey700 else grey300).packed()

    // Unlike its neighbours, this returns a Color rather than packed bits.
    fun getVerifiedIconTint(): Color = green500

    /** The upgrade banner's strip (app.forms): dark, under white text and the yellow call to action. */
    fun bannerBackground(): Long = grey900.packed()
    fun ctaText(): Long = yellow500.packed()

    /** The "PRO" badge's ground, under the text drawn with the pro gradient (app.auth.ui.Gradients). */
    fun proBadgeBackground(): Long = grey900.packed()

    // value is a ULong, and toLong keeps every bit, reading the top one as the sign, so no colour
    // information is lost.
    private fun Color.packed(): Long = value.toLong()
}
