package app.auth.ui

import androidx.compose.ui.graphics.Brush
import app.ui.typography.orange500
import app.ui.typography.yellow400

/** The brushes of the pass-pro marks: pro() paints the "PRO" badge (app.forms ProBadgeKt) gold, left to right. */
object Gradients {
    fun pro(): Brush = Brush.horizontalGradient(listOf(yellow400, orange500))
}
