package app.feedback.shapes

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Border of one score cell in a row of cells: the cell's rectangle with corners of cornerRadius
 * dp, drawn endOverlap px past its end edge so that neighbouring cells share one border line.
 */
class CellBorderShape(private val cornerRadius: Int, private val endOverlap: Float) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val radius = with(density) { cornerRadius.dp.toPx() }
        val left = if (layoutDirection == LayoutDirection.Rtl) -endOverlap else 0f
        val right = if (layoutDirection == LayoutDirection.Rtl) size.width else size.width + endOverlap
        return Outline.Rounded(RoundRect(left, 0f, right, size.height, CornerRadius(radius, radius)))
    }
}
