/*
 * Builds an outline that is a rounded rectangle with half-circle notches cut into the middle of
 * both side edges and a row of shallow round bites along the bottom edge. createOutline converts
 * the Dp sizes to pixels and hands them to createDottedPath, which gathers every cut-out circle
 * into one path and subtracts it from the rounded rectangle.
 */
package app.forms

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class DottedNotchShape(
    private val notchWidth: Dp,
    private val notchHeight: Dp,
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val notchWidthPx = with(density) { notchWidth.toPx() }
        val notchHeightPx = with(density) { notchHeight.toPx() }
        val path = createDottedPath(size, notchHeightPx, notchWidthPx)

        return Outline.Generic(path)
    }

    fun createDottedPath(
        size: Size,
        notchHeightPx: Float,
        notchWidthPx: Float,
    ): Path {
        val midPoint = size.height / 2
        // Corners are rounded by notchHeight, while notchWidth sets the notch radius.
        val cornerRadius = CornerRadius(notchHeightPx, notchHeightPx)
        val parentRect = Rect(
            offset = Offset.Zero,
            size = size,
        )
        val parentPath = Path().apply {
            addRoundRect(roundRect = RoundRect(parentRect, cornerRadius))
        }
        val notchRectSize = Size(notchWidthPx, notchWidthPx) * 2f
        val notchPath = Path().apply {
            // Each side circle has radius notchWidthPx and is centred on the edge at mid-height,
            // so half of it lies outside and half bites into the shape.
            addOval(
                Rect(
                    offset = Offset(
                        0f - notchRectSize.width * (1f - .5f),
                        midPoint - notchRectSize.height / 2
                    ),
                    size = notchRectSize
                )
            )
            addOval(
                Rect(
                    offset = Offset(
                        parentRect.right - notchRectSize.width * .5f,
                        midPoint - notchRectSize.height / 2
                    ),
                    size = notchRectSize
                )
            )
            // Row of evenly spaced dots cut out along the bottom edge
            val width = size.width.toInt() - 20
            // Dots are spaced one diameter plus 10px apart within the width less 20px; with width
            // 300 and radius 10, 280 / 30 gives 9 dots from x 20 to 280, centred by startX. Narrow
            // widths give no dots.
            val numHalfDots = width / (notchRectSize.width.toInt() + 10)
            val startX = (size.width.toInt() - numHalfDots * (notchRectSize.width.toInt() + 10)) / 2 + 5

            for (i in 0 until numHalfDots) {
                val xPosition = (startX + i * (notchRectSize.width.toInt() + 10)).toFloat()
                val yPosition = size.height - (notchRectSize.width * 0.33f)
                addOval(Rect(Offset(xPosition, yPosition), notchRectSize))
            }
        }
        return Path().apply {
            op(
                path1 = parentPath,
                path2 = notchPath,
                operation = PathOperation.Difference
            )
        }
    }
}
