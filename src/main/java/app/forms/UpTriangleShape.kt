/*
 * Builds a closed triangle outline sized to the given bounds, through the points (width/2, 0),
 * (width, height) and (0, height). With y growing downward, the apex sits at the top centre.
 */
package app.forms

import z0.q1_2
import z0.x0_2

class UpTriangleShape : q1_2 {
    override fun a(
        size: Long,
        layoutDirection: androidx.compose.ui.unit.LayoutDirection,
        density: androidx.compose.ui.unit.Density,
    ): x0_2 {
        val path = z0.o_2.a()
        val width = y0.l_2.i(size)
        val height = y0.l_2.g(size)
        path.a(width / 2.0f, 0.0f)
        path.c(width, height)
        path.c(0.0f, height)
        path.c(width / 2.0f, 0.0f)
        path.close()
        return x0_2.a_2(path)
    }
}
