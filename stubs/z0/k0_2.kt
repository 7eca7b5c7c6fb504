// Stand-in for the obfuscated library name z0.k0_2 = androidx.compose.ui.graphics.ColorKt, as compiled
// code calls it: k0_2.c(argb) is Color(argb), b(argb) its Int form, returned as the packed Color value
// compiled callers use.
package z0

import androidx.compose.ui.graphics.Color

object k0_2 {
    @JvmStatic
    fun c(argb: Long): Long = Color(argb).value.toLong()

    /** b(argb) is Color(argb as an Int), as its packed value. */
    @JvmStatic
    fun b(argb: Int): Long = Color(argb).value.toLong()
}
