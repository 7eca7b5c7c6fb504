/*
 * Re-exports entries of the typography package under the names some screens import, and adds a few
 * colours and styles of its own. Nothing here holds state: plain vals are read once, when the
 * file's properties initialise, while each Colors extension picks its value by isLight every time
 * it is read.
 */
package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.blue300
import app.ui.typography.blue50
import app.ui.typography.blue50Alt
import app.ui.typography.blue600
import app.ui.typography.bodyMedium
import app.ui.typography.bodySmall
import app.ui.typography.green50
import app.ui.typography.grey100
import app.ui.typography.grey300
import app.ui.typography.grey50
import app.ui.typography.grey500
import app.ui.typography.grey600
import app.ui.typography.grey700
import app.ui.typography.labelLarge
import app.ui.typography.labelMedium
import app.ui.typography.lime500
import app.ui.typography.resolveTextColor as typographyTextColor
import app.ui.typography.titleMedium
import app.ui.typography.titleSmall
import app.ui.typography.parseColorOrNull as parseColor

// The theme's names as some screens import them, handed on to the palette and type scale of
// app.ui.typography and to the dark-surface check of app.auth.ui.

@Composable
fun isDarkSurface(): Boolean = app.auth.ui.isDarkSurface()

/**
 * Gives the same answer as isDarkSurface, from the app's own check rather than the system setting,
 * which isSystemInDarkTheme below reads.
 */
@Composable
fun isDarkTheme(): Boolean = app.auth.ui.isDarkSurface()

@Composable
fun isSystemInDarkTheme(): Boolean = androidx.compose.foundation.isSystemInDarkTheme()

/**
 * A null code gives null without any parsing; otherwise the result is whatever the typography
 * parser returns.
 */
fun parseColorOrNull(code: String?): Color? = code?.parseColor()

@Composable
fun Colors.resolveTextColor(): Color = typographyTextColor()

/**
 * Black on a light scheme, white on a dark one: for example, isLight false gives Color.White.
 */
val Colors.zipBlack: Color get() = if (isLight) Color.Black else Color.White
val Colors.activeTint: Color get() = if (isLight) blue600 else blue300

/**
 * Always blue600, whatever the scheme, unlike activeTint above.
 */
fun themeAccentColor(): Color = blue600

// ── Colours ──────────────────────────────────────────────────────────────────
val accentColor = blue600
val secondaryTextColor = grey600
val onSurfaceVariant = grey700
val darkBorder = app.ui.typography.darkBorder
/**
 * The JvmName keeps this getter apart from darkBorder's, since both would otherwise compile to
 * getDarkBorder.
 */
@get:JvmName("getDarkBorderUpper")
val DarkBorder = app.ui.typography.darkBorder
val Lime500 = lime500
val Grey50 = grey50
val Grey100 = grey100
val Grey700 = grey700
val Blue50Alt = blue50Alt
/**
 * A literal colour that follows no palette entry, as does SurfaceRed below.
 */
val SurfaceBlue = Color(0xFF1A2A4D)
val SurfaceGreen = green50
val SurfaceRed = Color(0xFF4D1F24)
val RadioUnselectedLight = grey500
val RadioUnselectedDark = grey300
val TagLabelBackground = blue50
val TagLabelBackgroundDark = blue300
val TagLabelText = blue600
val TagLabelTextDark = blue300

// ── Text styles ──────────────────────────────────────────────────────────────
val bodyTextStyle = bodyMedium
val titleTextStyle = titleMedium
val tagTitleTextStyle = labelMedium
/**
 * The only style in this file with a changed weight; the others are the scale's own objects.
 */
val sectionHeadingTextStyle = titleMedium.copy(fontWeight = FontWeight.Bold)
val headlineSmall = app.ui.typography.headlineSmall
val caption = app.ui.typography.caption
val footnote = app.ui.typography.footnote
val h7 = titleSmall
val TypographySubtitle = bodySmall
val TypographyBodyMedium = bodyMedium

/**
 * These return the same objects as the scale's vals, for callers that want a call.
 */
fun actionTextStyle(): TextStyle = labelLarge
fun h6(): TextStyle = titleMedium
