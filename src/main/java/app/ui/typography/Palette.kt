/*
 * Three kinds of lookup sit here. Plain vals alias one palette entry each, whatever the scheme.
 * Colors extension properties and functions pick a light or dark entry by isLight each time they
 * are read. Plain functions return fixed entries. Many names share one entry, so changing that
 * entry moves every alias built on it.
 */
package app.ui.typography

import androidx.compose.material.Colors
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

// Named colours of single screens, built on the palette in ThemeColors.kt.

val Black = Color(0xFF000000)
/**
 * Several aliases share one entry: Gray90Dark, TitleTextColor and DefaultTextColor are all
 * grey900.
 */
val Grey50 = grey50
val Grey200 = grey200
val Lime500 = lime500
val Lime600 = lime600
val Teal400 = teal400
val Gray48Primary = grey600
val Gray90Dark = grey900
val GrayNlumSubTitle = grey700
val TitleTextColor = grey900
val DefaultTextColor = grey900

// ── Text ─────────────────────────────────────────────────────────────────────
val textHigh = grey900
/**
 * These text colours are fixed; pick the light or dark name yourself, or use Colors.textPrimary to
 * choose by scheme.
 */
val primaryTextLight = grey900
val primaryTextDark = grey100
val linkTextLight = blue600
val bulletColor = grey500
val bulletTextColor = grey700
val rankTextColor = grey900
val rankText = grey700
val inactiveTitle = grey500
val tertiary_color_3 = grey600

// ── Accents and buttons ──────────────────────────────────────────────────────
val accent = blue500
val primary = blue600
val primary4 = blue50
val primary50 = blue50
val primaryLight = blue100
val darkPrimary3 = blue400
/**
 * quaternary, buttonBackgroundDark and onSurfaceAccent all resolve to darkSurfaceVariant.
 */
val quaternary = darkSurfaceVariant
val neutral = grey300
val buttonAccent = blue500
val buttonBackground = green500
val buttonBackgroundDark = darkSurfaceVariant
val onSurfaceAccent = darkSurfaceVariant
val icon_color_orange = orange500
val icon_color_orange_dark = orange300

// ── Surfaces, cards and borders ──────────────────────────────────────────────
val surfaceBlue = blue50
val surfaceLight = grey100
val selectedSurface = blue50
val selectedBorderLight = blue500
val selectedBorderDark = blue300
val cardBackgroundLight = white
val cardBackgroundDark = darkSurface
val cardSurfaceLight = white
val cardSurfaceDark = darkSurface
/**
 * A literal colour rather than a palette entry, like testBookSuperLightGreen below.
 */
val cardSuperColorDark = Color(0xFF1F3A2D)
val cardBorder = grey200
val rowBackgroundDark = darkSurfaceVariant
val topicHeaderBackground = grey100
val lightMessageBackground = grey100
val dividerColor = grey200
val dividerDashed = grey300
val outline = grey300
val inactiveOutline = grey300
val inactiveStroke = grey600
val highlightLight = blue50
val highlightDark = blue400
val darkHighlight = blue400
val lightGradientColor = blue100
val darkGradientColor = blue700

// ── Super, streaks, ribbons ──────────────────────────────────────────────────
val superGradientLight = lime300
val superGradientDark = lime500
val testBookSuperLightGreen = Color(0xFFEFFAE0)
val testBookSuperLightGreenDark = lime500
val streakLight = yellow100
val streakHighlight = yellow600
val ribbonGradientStart = orange500
val ribbonGradientEnd = red500
val ribbonTriangleColor = red700

// ── Leaderboard ranks ────────────────────────────────────────────────────────
val rankOneGradientStart = yellow200
val rankOneGradientEnd = yellow500
val rankOneBorder = yellow600
val rankThreeBorder = orange400
val rankThreeGlowDark = orange600
val selfHighlightLight = blue50
val avatarBorderRankOneLight = yellow600
val avatarBorderRankTwoLight = grey400
val avatarBorderRankTwoDark = grey300
val avatarBorderRankThreeLight = orange400
val avatarBorderRankThreeDark = orange300
val avatarBorderRankFourDark = grey600

// ── Colours of the current scheme ────────────────────────────────────────────
val Colors.black: Color get() = if (isLight) Color.Black else Color.White
/**
 * Each property is a getter, so it re-reads isLight on every access: for example, accentText gives
 * blue600 on a light scheme and blue300 on a dark one.
 */
val Colors.accentText: Color get() = if (isLight) blue600 else blue300
val Colors.cardBorder: Color get() = if (isLight) grey200 else darkBorder
/**
 * The dark value is a literal near-black that headerShadowColor and superShadowColor repeat;
 * change all three together.
 */
val Colors.cardShadow: Color get() = if (isLight) grey300 else Color(0xFF181717)
val Colors.cardTextColor: Color get() = if (isLight) grey700 else grey300
val Colors.emptyStateBackground: Color get() = if (isLight) grey50 else darkSurfaceVariant
val Colors.highlightedText: Color get() = if (isLight) blue600 else blue300
val Colors.includedTextColor: Color get() = if (isLight) green600 else green400
val Colors.secondaryText: Color get() = if (isLight) grey700 else grey300
val Colors.subHeadingTextColor: Color get() = if (isLight) grey700 else grey300
val Colors.subtitleColor: Color get() = if (isLight) grey600 else grey400
val Colors.superColor: Color get() = if (isLight) green600 else lime500
val Colors.superShadowColor: Color get() = if (isLight) lime300 else Color(0xFF181717)
/**
 * secondaryTextColor, textSecondary and secondaryTextColor(colors, …) all return secondaryText, so
 * they always agree.
 */
val Colors.secondaryTextColor: Color get() = secondaryText
val Colors.textPrimary: Color get() = if (isLight) grey900 else grey100
val Colors.accent: Color get() = if (isLight) blue500 else blue300
/**
 * Forwards to divider() below: grey200 on light, darkBorder on dark.
 */
val Colors.dividerColor: Color get() = divider()
/**
 * Inside this getter the bare name grey700 would mean the extension itself, so the palette entry
 * is package-qualified; on a dark scheme the result is grey300.
 */
val Colors.grey700: Color get() = if (isLight) app.ui.typography.grey700 else grey300

fun Colors.couponLabel(): Color = if (isLight) green600 else green400
fun Colors.divider(): Color = if (isLight) grey200 else darkBorder
fun Colors.headerShadowColor(): Color = if (isLight) grey300 else Color(0xFF181717)
fun Colors.resolvePressedColor(): Color = if (isLight) grey900 else grey100
fun Colors.textSecondary(): Color = secondaryText
/**
 * Without parentheses the name means the property of the same name, so this returns that getter's
 * value and does not call itself.
 */
fun Colors.subHeadingTextColor(): Color = subHeadingTextColor
fun Colors.resolveFocusColor(): Color = if (isLight) blue50 else darkSurfaceVariant

/**
 * The JvmName avoids a clash with the extension above, which also compiles to a static method that
 * takes one Colors.
 */
@JvmName("resolveFocusColorOf")
fun resolveFocusColor(colors: Colors): Color = colors.resolveFocusColor()

/**
 * grey700 on light, grey100 on dark.
 */
fun resolveTextColor(colors: Colors): Color = if (colors.isLight) grey700 else grey100
/**
 * The result depends on isLight alone: grey600 on light, a literal grey on dark.
 */
fun resolveHintColor(colors: Colors, composer: Composer?, changed: Int): Color =
    if (colors.isLight) grey600 else Color(0xFF9398A3)
fun secondaryTextColor(colors: Colors, composer: Composer?, changed: Int): Color = colors.secondaryText

/**
 * These return fixed palette entries on any scheme.
 */
fun getPriceDropColor(): Color = green600
fun offerTimerColor(): Color = red500
fun subtitleColorLight(): Color = grey700
fun subtitleColorDark(): Color = grey300
fun titleColorLight(): Color = grey900
fun textColor(): Color = grey900

/** Colours read as `AppColor.name`. */
object AppColor {
    /**
     * Fixed black and white, unlike Colors.black, which gives white on a dark scheme.
     */
    val black = Color.Black
    val white = Color.White
    val lightCardGradient = green50
}
