/*
 * Defines the app's text styles as top-level TextStyle values over a Roboto family made of three
 * resource fonts. It gathers most of them into appTypography, a Material Typography whose
 * defaultFontFamily is that Roboto family. Material copies defaultFontFamily into any slot style
 * that has no fontFamily of its own. The JvmName makes Java callers see these values as static
 * getters on TypographyStyles.
 */
@file:JvmName("TypographyStyles")

package app.ui.typography

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.dornerio.ui_kit.R

/**
 * Typography system for the design system
 * Supports Roboto font family with multiple weights
 */

// Font families
val RobotoFontFamily = FontFamily(
    Font(R.font.roboto_regular, FontWeight.Normal),
    Font(R.font.roboto_medium, FontWeight.Medium),
    Font(R.font.roboto_bold, FontWeight.Bold),
)

val headlineLarge = TextStyle(
    fontWeight = FontWeight.Bold,
    fontSize = 24.sp,
    lineHeight = 32.sp
)

val headlineMedium = TextStyle(
    fontWeight = FontWeight.Bold,
    fontSize = 20.sp,
    lineHeight = 28.sp
)

val headlineSmall = TextStyle(
    fontWeight = FontWeight.Medium,
    fontSize = 16.sp,
    lineHeight = 24.sp
)

val titleSmall = TextStyle(
    fontWeight = FontWeight.Medium,
    fontSize = 14.sp,
    lineHeight = 20.sp
)

/**
 * titleMedium and bodyMedium name RobotoFontFamily themselves, so they keep Roboto even when used
 * outside appTypography; titleMedium fills no appTypography slot.
 */
val titleMedium = TextStyle(
    fontFamily = RobotoFontFamily,
    fontWeight = FontWeight.Medium,
    fontSize = 16.sp,
    lineHeight = 24.sp
)

val bodyLarge = TextStyle(
    fontWeight = FontWeight.Normal,
    fontSize = 16.sp,
    lineHeight = 24.sp
)

val bodyMedium = TextStyle(
    fontFamily = RobotoFontFamily,
    fontWeight = FontWeight.Normal,
    fontSize = 14.sp,
    lineHeight = 20.sp
)

val bodySmall = TextStyle(
    fontWeight = FontWeight.Normal,
    fontSize = 12.sp,
    lineHeight = 18.sp
)

val labelLarge = TextStyle(
    fontWeight = FontWeight.Medium,
    fontSize = 16.sp,
    lineHeight = 24.sp
)

val labelMedium = TextStyle(
    fontWeight = FontWeight.Medium,
    fontSize = 14.sp,
    lineHeight = 20.sp
)

/**
 * Letter spacing in em scales with font size: 0.15em at 12sp gives 1.8sp between letters.
 */
val caption = TextStyle(
    fontWeight = FontWeight.Medium,
    fontSize = 12.sp,
    lineHeight = 16.sp,
    letterSpacing = 0.15.em
)

/**
 * labelSmall, footnote and micro fill no appTypography slot, so they have no fontFamily of their
 * own and get none from it; 0.25em at 10sp gives 2.5sp.
 */
val labelSmall = TextStyle(
    fontWeight = FontWeight.Medium,
    fontSize = 10.sp,
    lineHeight = 16.sp,
    letterSpacing = 0.25.em
)

val overline = TextStyle(
    fontWeight = FontWeight.Normal,
    fontSize = 10.sp,
    lineHeight = 16.sp,
    letterSpacing = 0.25.em
)

/**
 * No lineHeight is set, so it stays unspecified; 0.03em at 10sp gives 0.3sp.
 */
val footnote = TextStyle(
    fontWeight = FontWeight.Normal,
    fontSize = 10.sp,
    letterSpacing = 0.03.em,
)

/**
 * At 7sp, 0.04em adds 0.28sp of letter spacing; lineHeight is left unspecified, as in footnote.
 */
val micro = TextStyle(
    fontWeight = FontWeight.Normal,
    fontSize = 7.sp,
    letterSpacing = 0.04.em,
)

/**
 * Typography scales
 */
val appTypography = Typography(
    defaultFontFamily = RobotoFontFamily,
    h1 = headlineLarge,
    h2 = headlineMedium,
    h3 = headlineSmall,
    h4 = titleSmall,
    h5 = bodyLarge,
    subtitle1 = bodyMedium,
    body1 = bodySmall,
    body2 = labelLarge,
    button = labelMedium,
    caption = caption,
    overline = overline
)
