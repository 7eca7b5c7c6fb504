/*
 * A Compose Shape that removes a top band from the box and keeps the rest. The band's height is
 * the fraction of the box height, and its bottom corners are rounded by radius. Subtracting that
 * band also keeps the small corner areas its rounding cuts away, so the kept part's top corners
 * curve up into the band.
 */
package app.ui.shape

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

internal class FractionShape private constructor(fraction: Float, private val radius: Dp) : Shape {
    /**
     * Clamped to 0..1. For example, -0.2 becomes 0, which removes no band, and 1.5 becomes 1,
     * which leaves only the rounded corner slivers.
     */
    private val fraction = if (fraction < 0f) 0f else if (fraction > 1f) 1f else fraction
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // The radius is converted with the current density so the curve matches the same dp on
        // every screen.
        val radiusPx = with(density) { radius.toPx() }
        return Outline.Generic(buildPath(size, radiusPx))
    }

    // Full rectangle minus its top part (by fraction) whose bottom corners are rounded
    private fun buildPath(
        size: Size,
        radiusPx: Float,
    ): Path {
        val rectPath = Path()
        val origin = Offset.Zero
        rectPath.addRect(
            Rect(
                origin,
                size
            )
        )

        val path = Path()
        // For example, a box 300 by 200 with fraction 0.25 gives a band of 300 by 50 starting at
        // the top edge.
        val topSize = Size(size.width, size.height * fraction)
        val topRect = Rect(origin, topSize)

        // The order of corners is top-left, top-right, bottom-right, bottom-left, so only the
        // band's lower corners are rounded.
        path.addRoundRect(
            RoundRect(
                topRect,
                CornerRadius.Zero,
                CornerRadius.Zero,
                CornerRadius(radiusPx),
                CornerRadius(radiusPx)
            )
        )

        val finalPath = Path()
        // Difference keeps the parts of the full rectangle that are outside the rounded band.
        finalPath.op(rectPath, path, PathOperation.Difference)
        return finalPath
    }
}
