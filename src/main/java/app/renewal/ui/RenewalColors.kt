/*
 * Defines ARGB colour constants and horizontal gradient brushes for the renewal UI. An extension
 * on RenewalItemState chooses a border colour from the selection state.
 */
package app.renewal.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.ui.typography.ThemeColors
import state.RenewalItemState

private val accentStart = Color(0xFFFC762D)
val accentEnd = Color(0xFFFFA270)

val surfaceStart = Color(0xFFFFCCB0)
private val surfaceMid = Color(0xFFFFF2EB)
private val surfaceEnd = Color(0xFFFFCCB0)

val highlight = Color(0xFFFF8747)
val subtle = Color(0xFFDE501A)
val outline = Color(0xFFF3F0FF)

/**
 * The gradient runs left to right from accentEnd to accentStart. accentReversedBrush uses the same
 * two colours in the opposite order.
 */
@Composable
fun accentBrush() = Brush.horizontalGradient(listOf(accentEnd, accentStart))

/**
 * Both colours are made partly transparent, at 70% and 80% alpha.
 */
@Composable
fun highlightBrush() = Brush.horizontalGradient(
    listOf(
        subtle.copy(alpha = 0.7f),
        highlight.copy(alpha = 0.8f)
    )
)

@Composable
fun accentReversedBrush() = Brush.horizontalGradient(listOf(accentStart, accentEnd))

@Composable
fun cyanBrush() = Brush.horizontalGradient(
    listOf(ThemeColors.cyan50, ThemeColors.cyan100)
)

/**
 * A selected item gets surfaceMid. An unselected item gets subtle at 24% alpha.
 */
fun RenewalItemState.borderSurface(): Color {
    return if (this.isSelected) {
        surfaceMid
    } else {
        subtle.copy(alpha = 0.24f)
    }
}
