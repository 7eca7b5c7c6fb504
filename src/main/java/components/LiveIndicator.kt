/*
 * Draws an 8dp circle filled with a fixed colour. The caller's modifier is applied first, so it
 * can position or pad the dot.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The red "live" dot shown before a live-classes title. */
@Composable
fun LiveIndicator(modifier: Modifier = Modifier) {
    Box(modifier = modifier.size(8.dp).background(Color(0xFFE53935), CircleShape))
}
