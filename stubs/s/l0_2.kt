// Stand-in for the obfuscated library name s.l0_2 = androidx.compose.foundation.layout.PaddingKt, as
// compiled code calls it (Dp values as raw floats; the $default forms take a mask of left-out arguments).
package s

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object l0_2 {
    /** padding(modifier, all). */
    @JvmStatic
    fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /** padding(modifier, horizontal, vertical). */
    @JvmStatic
    fun j(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(Dp(horizontal), Dp(vertical))

    /** padding$default(modifier, horizontal, vertical, mask, marker); bit 1/2 = that side left out (0). */
    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(
            Dp(if (mask and 1 != 0) 0f else horizontal),
            Dp(if (mask and 2 != 0) 0f else vertical)
        )

    /** padding(modifier, start, top, end, bottom). */
    @JvmStatic
    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    /** padding$default(modifier, start, top, end, bottom, mask, marker); bits 1/2/4/8 = that side left out (0). */
    @JvmStatic
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(
            Dp(if (mask and 1 != 0) 0f else start),
            Dp(if (mask and 2 != 0) 0f else top),
            Dp(if (mask and 4 != 0) 0f else end),
            Dp(if (mask and 8 != 0) 0f else bottom)
        )

    /** PaddingValues(start, top, end, bottom). */
    @JvmStatic
    fun d(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
}
