// Stand-in for the obfuscated library name b1.e_2 = DrawScope's default-argument bridges, as compiled code calls
// them: l(scope, path, color, alpha, style, colorFilter, blendMode, mask, marker) = drawPath(path, color)$default;
// bits 4/8/16/32 = alpha, style, colorFilter, blendMode left out. Colours come packed, blend modes as ints.
package b1

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import z0.o_2

object e_2 {
    /** BlendMode's int values are the positions in this list. */
    private val blendModes = with(BlendMode) {
        listOf(
            Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus, Modulate,
            Screen, Overlay, Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight, Difference, Exclusion,
            Multiply, Hue, Saturation, Color, Luminosity
        )
    }

    @JvmStatic
    fun l(scope: f_2, path: o_2, color: Long, alpha: Float, style: DrawStyle?, colorFilter: ColorFilter?, blendMode: Int, mask: Int, marker: Any?) {
        scope.scope.drawPath(
            path.path,
            Color(color.toULong()),
            if (mask and 4 != 0) 1f else alpha,
            if (mask and 8 != 0 || style == null) Fill else style,
            if (mask and 16 != 0) null else colorFilter,
            if (mask and 32 != 0) DrawScope.DefaultBlendMode else blendModes.getOrElse(blendMode) { DrawScope.DefaultBlendMode },
        )
    }
}
