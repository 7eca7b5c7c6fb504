// Stand-in for the obfuscated library name y0.g_2 = androidx.compose.ui.geometry.OffsetKt, as compiled code
// calls it: a(x, y) = Offset(x, y) as its packed value (x in the high, y in the low 32 bits).
package y0

import androidx.compose.ui.geometry.Offset

object g_2 {
    @JvmStatic
    fun a(x: Float, y: Float): Long = Offset(x, y).packedValue
}
