/*
 * Builds Compose paths for a rectangle of the given size with rounded corners: all four, just the
 * left pair or just the right pair. The corner radius arrives in dp and is converted to pixels
 * with the supplied density. Each corner is a quarter arc of a circle of that radius inscribed in
 * a 2r by 2r box at the corner.
 */
package app.ui.shape2

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

fun createRoundedPath(density: Density, size: Size, cornerRadius: Float): Path {
    return with(density) {

        // Example: cornerRadius 8 at density 2 gives cr = 16 px, so each corner box is 32 by 32
        // px.
        val cr = cornerRadius.dp.toPx()

        val path = Path().apply {
            reset()

            // On the empty path this arc starts the contour at its start point, (0, cr), and runs
            // clockwise to (cr, 0).
            arcTo(
                rect = Rect(
                    left = 0f,
                    top = 0f,
                    right = cr * 2,
                    bottom = cr * 2
                ),
                startAngleDegrees = 180.0f,
                sweepAngleDegrees = 90.0f,
                forceMoveTo = false
            )

            lineTo(x = size.width - cr * 2, y = 0f)

            // arcTo first draws a straight line from the current point to the arc's start at
            // (width - cr, 0), then sweeps to (width, cr).
            arcTo(
                rect = Rect(
                    left = size.width - cr * 2,
                    top = 0f,
                    right = size.width,
                    bottom = cr * 2
                ),
                startAngleDegrees = -90f,
                sweepAngleDegrees = 90.0f,
                forceMoveTo = false
            )

            lineTo(x = size.width, y = size.height - cr)

            arcTo(
                rect = Rect(
                    left = size.width - cr * 2,
                    top = size.height - cr * 2,
                    right = size.width,
                    bottom = size.height
                ),
                startAngleDegrees = 0f,
                sweepAngleDegrees = 90.0f,
                forceMoveTo = false
            )

            lineTo(x = cr, y = size.height)

            arcTo(
                rect = Rect(
                    left = 0f,
                    top = size.height - cr * 2,
                    right = cr * 2,
                    bottom = size.height
                ),
                startAngleDegrees = 90f,
                sweepAngleDegrees = 90.0f,
                forceMoveTo = false
            )

            lineTo(x = 0f, y = cr)

            close()
        }
        path
    }
}

fun createLeftRoundedPath(density: Density, size: Size, cornerRadius: Float): Path {
    return with(density) {

        val cr = cornerRadius.dp.toPx()

        val path = Path().apply {
            reset()

            // This contour starts at the top-right corner and runs counterclockwise, so the sweeps
            // are negative: from the top (270°) back to the left (180°).
            moveTo(x = size.width, y = 0f)

            lineTo(x = cr, y = 0f)

            arcTo(
                rect = Rect(
                    left = 0f,
                    top = 0f,
                    right = cr * 2,
                    bottom = cr * 2
                ),
                startAngleDegrees = 270.0f,
                sweepAngleDegrees = -90.0f,
                forceMoveTo = false
            )

            lineTo(x = 0f, y = size.height - cr)

            arcTo(
                rect = Rect(
                    left = 0f,
                    top = size.height - cr * 2,
                    right = cr * 2,
                    bottom = size.height
                ),
                startAngleDegrees = 180f,
                sweepAngleDegrees = -90.0f,
                forceMoveTo = false
            )

            // The contour is left open; filling it closes the gap straight from (width, height) up
            // to (width, 0), giving a square right edge.
            lineTo(x = size.width, y = size.height)

        }
        path
    }
}

fun createRightRoundedPath(density: Density, size: Size, cornerRadius: Float): Path {
    return with(density) {

        val cr = cornerRadius.dp.toPx()

        val path = Path().apply {
            reset()

            // With no moveTo, this first segment starts at the origin, so the top-left corner
            // stays square.
            lineTo(x = size.width - cr * 2, y = 0f)

            arcTo(
                rect = Rect(
                    left = size.width - cr * 2,
                    top = 0f,
                    right = size.width,
                    bottom = cr * 2
                ),
                startAngleDegrees = -90f,
                sweepAngleDegrees = 90.0f,
                forceMoveTo = false
            )

            lineTo(x = size.width, y = size.height - cr)

            arcTo(
                rect = Rect(
                    left = size.width - cr * 2,
                    top = size.height - cr * 2,
                    right = size.width,
                    bottom = size.height
                ),
                startAngleDegrees = 0f,
                sweepAngleDegrees = 90.0f,
                forceMoveTo = false
            )

            // Left open at (0, height); filling closes it straight back to the origin, forming the
            // square left edge.
            lineTo(x = 0f, y = size.height)


        }
        path
    }
}
