/*
 * Builds an outline of a rounded rectangle with a half-circle notch cut into the middle of each
 * side edge; createOutline converts the Dp sizes to pixels and createPath does the geometry.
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

class NotchShape(
    private val notchWidth: Dp,
    private val notchHeight: Dp
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val notchWidthPx = with(density) { notchWidth.toPx() }
        val notchHeightPx = with(density) { notchHeight.toPx() }
        val path = createPath(size, notchHeightPx, notchWidthPx)

        return Outline.Generic(path)
    }

    fun createPath(
        size: Size,
        notchHeightPx: Float,
        notchWidthPx: Float,
    ): Path {
        val midPoint = size.height / 2
        // notchHeight only sets the corner radius; the notch size comes from notchWidth.
        val cornerRadius = CornerRadius(notchHeightPx, notchHeightPx)
        val parentRect = Rect(
            offset = Offset.Zero,
            size = size,
        )
        val parentPath = Path().apply {
            addRoundRect(roundRect = RoundRect(parentRect, cornerRadius))
        }
        // notchWidthPx acts as the notch radius, so its bounding square is twice that per side;
        // with 16px the square is 32px, and a left offset of -16px centres the left circle on x 0.
        val notchRectSize = Size(notchWidthPx, notchWidthPx) * 2f
        val notchPath = Path().apply {
            addOval(
                Rect(
                    offset = Offset(
                        0f - notchRectSize.width * (1f - .5f),
                        midPoint - notchRectSize.height / 2
                    ),
                    size = notchRectSize
                )
            )
            // The right circle is centred on parentRect.right in the same way.
            addOval(
                Rect(
                    offset = Offset(
                        parentRect.right - notchRectSize.width * .5f,
                        midPoint - notchRectSize.height / 2
                    ),
                    size = notchRectSize
                )
            )
        }
        // Subtracting the circles leaves half-round notches; the halves lying outside the
        // rectangle remove nothing.
        return Path().apply {
            op(
                path1 = parentPath,
                path2 = notchPath,
                operation = PathOperation.Difference
            )
        }
    }
}
