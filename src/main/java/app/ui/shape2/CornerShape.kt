/*
 * Compose Shape whose outline is one of the CornerPaths paths, picked by cornerType; the defaults
 * give all four corners an 8 dp radius.
 */
package app.ui.shape2

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class CornerShape(
    private val cornerType: Int = 2,
    private val cornerRadius: Float = 8f
) : Shape {

    /**
     * layoutDirection is not consulted, so left and right mean physical sides even in
     * right-to-left layouts.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // 0: only the left corners are rounded, 1: only the right corners, anything else: all corners
        val path = when (cornerType) {
            0 -> createLeftRoundedPath(density, size, cornerRadius)
            1 -> createRightRoundedPath(density, size, cornerRadius)
            else -> createRoundedPath(density, size, cornerRadius)
        }
        return Outline.Generic(path)
    }

    companion object

}
