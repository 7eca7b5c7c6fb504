// Stand-in for the obfuscated library name z0.j0_2 = androidx.compose.ui.graphics.ColorFilter, as compiled code
// calls it: b = the Companion, a_2.c(companion, color, blendMode, mask, marker) = tint$default (bit 2 =
// blendMode left out: SrcIn; blend modes as their ints, see b1.e_2), the colour packed.
package z0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

class j0_2 private constructor() {
    class b_3 internal constructor()

    object a_2 {
        @JvmStatic
        fun c(companion: b_3, color: Long, blendMode: Int, mask: Int, marker: Any?): ColorFilter =
            ColorFilter.tint(Color(color.toULong()), if (mask and 2 != 0) BlendMode.SrcIn else blendMode(blendMode))

        /** c called with a Color by the hybrid callers that already hold Color values. */
        fun c(companion: b_3, color: Color, blendMode: Int, mask: Int, marker: Any?): ColorFilter =
            c(companion, color.value.toLong(), blendMode, mask, marker)

        private fun blendMode(value: Int): BlendMode = with(BlendMode) {
            listOf(
                Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus, Modulate,
                Screen, Overlay, Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight, Difference, Exclusion,
                Multiply, Hue, Saturation, Color, Luminosity
            ).getOrElse(value) { SrcIn }
        }
    }

    companion object {
        @JvmField
        val b = b_3()
    }
}
