package shape

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * The shape of a divider line drawn as a background: the full height of the line, stopping [inset]
 * short of each end (app.forms RenderAlsoIncludes, app.pass.offer pointer list).
 */
class DividerShape(private val inset: Dp) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val insetPx = with(density) { inset.toPx() }.coerceAtMost(size.width / 2)
        return Outline.Rectangle(Rect(insetPx, 0f, size.width - insetPx, size.height))
    }
}
