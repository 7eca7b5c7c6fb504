// Stand-in for the obfuscated library name y0.l_2 = androidx.compose.ui.geometry.Size, as compiled code calls
// it on the packed value: g(size) = height, i(size) = width.
package y0

import androidx.compose.ui.geometry.Size

object l_2 {
    @JvmStatic
    fun g(size: Long): Float = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())).height

    @JvmStatic
    fun i(size: Long): Float = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())).width
}
