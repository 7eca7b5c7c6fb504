package streakcard

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.typography.darkBackground
import app.ui.typography.lightBackground

/**
 * The streak card's plain background: the theme's background colour, the same colour that the
 * card's border brushes fade into.
 */
@Composable
fun streakCardBackgroundColor(): Color =
    if (MaterialTheme.colors.isLight) lightBackground else darkBackground
