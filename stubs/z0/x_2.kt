// Stand-in for the obfuscated library name z0.x_2 = androidx.compose.ui.graphics.Brush, as compiled code uses
// it: a Brush (here a ShaderBrush that hands shading on to the real gradient), b = the Companion, and the
// Companion's default-argument bridges a_2.c = horizontalGradient(colors), a_2.m = verticalGradient(colors),
// a_2.g = linearGradient(colors, start, end), a_2.h = linearGradient(vararg colorStops, start, end).
// Colours come boxed (z0.i0_2), offsets packed (y0.g_2), tile modes as their int values.
package z0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode

class x_2 private constructor(private val brush: ShaderBrush) : ShaderBrush() {
    override fun createShader(size: Size): Shader = brush.createShader(size)

    override val intrinsicSize: Size get() = brush.intrinsicSize

    override fun equals(other: Any?): Boolean = other is x_2 && other.brush == brush

    override fun hashCode(): Int = brush.hashCode()

    class b_3 internal constructor()

    object a_2 {
        @JvmStatic
        fun c(companion: b_3, colors: List<i0_2>, startX: Float, endX: Float, tileMode: Int, mask: Int, marker: Any?): x_2 =
            x_2(Brush.horizontalGradient(colors.map { it.color() }, if (mask and 2 != 0) 0f else startX,
                if (mask and 4 != 0) Float.POSITIVE_INFINITY else endX, tile(tileMode, mask and 8 != 0)) as ShaderBrush)

        @JvmStatic
        fun m(companion: b_3, colors: List<i0_2>, startY: Float, endY: Float, tileMode: Int, mask: Int, marker: Any?): x_2 =
            x_2(Brush.verticalGradient(colors.map { it.color() }, if (mask and 2 != 0) 0f else startY,
                if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY, tile(tileMode, mask and 8 != 0)) as ShaderBrush)

        @JvmStatic
        fun g(companion: b_3, colors: List<i0_2>, start: Long, end: Long, tileMode: Int, mask: Int, marker: Any?): x_2 =
            x_2(Brush.linearGradient(colors.map { it.color() }, if (mask and 2 != 0) Offset.Zero else offset(start),
                if (mask and 4 != 0) Offset.Infinite else offset(end), tile(tileMode, mask and 8 != 0)) as ShaderBrush)

        @JvmStatic
        fun h(companion: b_3, colorStops: Array<out Pair<Float, i0_2>>, start: Long, end: Long, tileMode: Int, mask: Int, marker: Any?): x_2 =
            x_2(Brush.linearGradient(*colorStops.map { it.first to it.second.color() }.toTypedArray(),
                start = if (mask and 2 != 0) Offset.Zero else offset(start),
                end = if (mask and 4 != 0) Offset.Infinite else offset(end),
                tileMode = tile(tileMode, mask and 8 != 0)) as ShaderBrush)

        private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

        private fun tile(value: Int, leftOut: Boolean): TileMode = when {
            leftOut -> TileMode.Clamp
            value == 1 -> TileMode.Repeated
            value == 2 -> TileMode.Mirror
            value == 3 -> TileMode.Decal
            else -> TileMode.Clamp
        }
    }

    companion object {
        @JvmField
        val b = b_3()
    }
}
