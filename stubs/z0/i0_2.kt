// Stand-in for the obfuscated library name z0.i0_2 = androidx.compose.ui.graphics.Color, as compiled code uses
// it: a boxed Color (in lists, pairs, nullable parameters), j(packed) = box-impl, x() = unbox-impl,
// n(...) = copy$default on the packed value, b = the Companion (a() = Black, f() = Transparent, h() = White:
// the getters the app keeps, in name order, as their uses read; probable).
package z0

import androidx.compose.ui.graphics.Color

@JvmInline
value class i0_2(val value: Long) {
    /** The real Color, for the shims that hand boxed colours on (z0.x_2). */
    fun color(): Color = Color(value.toULong())

    /** unbox-impl: the packed value. */
    fun x(): Long = value

    class a_3 internal constructor() {
        fun a(): Long = Color.Black.value.toLong()
        fun f(): Long = Color.Transparent.value.toLong()
        fun h(): Long = Color.White.value.toLong()
    }

    companion object {
        @JvmField
        val b = a_3()

        @JvmStatic
        fun j(value: Long): i0_2 = i0_2(value)

        /** box-impl called with a Color by the hybrid callers that already hold Color values. */
        fun j(value: Color): i0_2 = i0_2(value.value.toLong())

        /** copy$default(color, alpha, red, green, blue, mask, marker); bits 1/2/4/8 = that component left as it is. */
        @JvmStatic
        fun n(value: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long {
            val color = Color(value.toULong())
            return color.copy(
                alpha = if (mask and 1 != 0) color.alpha else alpha,
                red = if (mask and 2 != 0) color.red else red,
                green = if (mask and 4 != 0) color.green else green,
                blue = if (mask and 8 != 0) color.blue else blue,
            ).value.toLong()
        }
    }
}
