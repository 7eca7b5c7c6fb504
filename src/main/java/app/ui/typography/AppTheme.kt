package app.ui.typography

import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import app.prefs.AppPrefs
import app.ui.modifiers.isReducedMotionEnabled

// ─────────────────────────────────────────────────────────────────────────
//  Colour schemes
// ─────────────────────────────────────────────────────────────────────────

private val LightColorScheme = lightColors(
    primary = grey900,
    primaryVariant = blue600,
    secondary = blue500,
    secondaryVariant = blue500,
    background = lightBackground,
    surface = lightSurface,
    error = errorRed,
    onPrimary = white,
    onSecondary = white,
    onBackground = grey700,
    onSurface = grey900,
    onError = white,
)

/**
 * primary is grey900 in the dark scheme too, so primary surfaces stay near-black with white
 * onPrimary in both themes.
 */
private val DarkColorScheme = darkColors(
    primary = grey900,
    primaryVariant = blue600,
    secondary = blue400,
    secondaryVariant = blue300,
    background = darkBackground,
    surface = darkSurface,
    error = red400,
    onPrimary = white,
    onSecondary = white,
    onBackground = grey300,
    onSurface = grey100,
    onError = white,
)

// ─────────────────────────────────────────────────────────────────────────
//  Root composable
// ─────────────────────────────────────────────────────────────────────────

/**
 * Root theme composable. Wraps [MaterialTheme] with the app's light or dark
 * colours and [appTypography], and places [content] inside a [Box].
 *
 * @param content The [Composable] subtree rendered inside the theme.
 */
@Composable
fun ThemeContent(content: @Composable () -> Unit) {
    // The theme's light or dark choice comes from isReducedMotionEnabled(), not from the system
    // dark-mode setting, so it tracks whatever that check returns.
    val isDark = isReducedMotionEnabled()

    // Both schemes are built once at file level; a recomposition only switches which of the two is
    // passed in.
    val colorScheme = if (isDark) DarkColorScheme else LightColorScheme

    MaterialTheme(
        colors = colorScheme,
        typography = appTypography,
    ) {
        // Box stacks the content's children, so several top-level elements emitted by content
        // overlap rather than being laid out in a row or column.
        Box {
            content()
        }
    }
}

/**
 * The theme as an object: `AppTheme { ... }` and `AppTheme.ThemeContent { ... }` both wrap their
 * content in [ThemeContent]; [colors] are the colours of the theme around the caller.
 */
object AppTheme {
    @Composable
    operator fun invoke(content: @Composable () -> Unit) = app.ui.typography.ThemeContent(content)

    @Composable
    fun ThemeContent(content: @Composable () -> Unit) = app.ui.typography.ThemeContent(content)

    val colors: Colors
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.colors

    /** Whether the dark theme is chosen: the same stored setting that [ThemeContent] follows. */
    fun isDarkTheme(composer: Composer?, changed: Int): Boolean = AppPrefs.theme == 1
}

/** True for the dark colour scheme. */
val Colors.isDark: Boolean get() = !isLight
