// Stand-in for the obfuscated library name z0.q1_2 = androidx.compose.ui.graphics.Shape, as compiled code
// implements it: a(size, layoutDirection, density) = createOutline with the Size packed (width in the high,
// height in the low 32 bits), returning the z0.x0_2 form of Outline.
package z0

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface q1_2 : Shape {
    fun a(size: Long, layoutDirection: LayoutDirection, density: Density): x0_2

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        a(size.packedValue, layoutDirection, density).outline
}
