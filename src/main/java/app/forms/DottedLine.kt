package app.forms

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * A dashed horizontal line: dashes of length step with gaps of the same length, over the full
 * height of the shape. Clipping a filled box to it draws a dotted divider.
 */
class DottedLine(private val step: Dp) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val stepPx = with(density) { step.toPx() }.coerceAtLeast(1f)
        val path = Path()
        var x = 0f
        while (x < size.width) {
            path.addRect(Rect(x, 0f, minOf(x + stepPx, size.width), size.height))
            x += stepPx * 2
        }
        return Outline.Generic(path)
    }
}
