// Stand-in for the obfuscated library name z0.k0_2 = androidx.compose.ui.graphics.ColorKt, as compiled
// code calls it: k0_2.c(argb) is Color(argb), returned as the packed Color value compiled callers use.
package z0

import androidx.compose.ui.graphics.Color

object k0_2 {
    @JvmStatic
    fun c(argb: Long): Long = Color(argb).value.toLong()
}
