// Stand-in for the obfuscated library name s.y0_2 = androidx.compose.foundation.layout.SizeKt, as
// compiled code calls it (Dp values as raw floats; the $default forms take a mask of left-out arguments).
// Only the letters whose meaning the callers show are here.
package s

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object y0_2 {
    /** fillMaxWidth$default(modifier, fraction, mask, marker); bit 1 = fraction left out. */
    @JvmStatic
    fun n(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)

    /** height(modifier, dp). */
    @JvmStatic
    fun o(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /** width(modifier, dp). */
    @JvmStatic
    fun A(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    /** width/height called with a Dp by the hybrid callers that already use Dp values. */
    @JvmStatic
    fun A(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    @JvmStatic
    fun o(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    /** size(modifier, dp). */
    @JvmStatic
    fun w(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    /** size(modifier, width, height). */
    @JvmStatic
    fun x(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

    /** defaultMinSize$default(modifier, minWidth, minHeight, mask, marker); bit 1/2 = that size left out. */
    @JvmStatic
    fun h(modifier: Modifier, minWidth: Float, minHeight: Float, mask: Int, marker: Any?): Modifier =
        modifier.defaultMinSize(
            if (mask and 1 != 0) Dp.Unspecified else Dp(minWidth),
            if (mask and 2 != 0) Dp.Unspecified else Dp(minHeight)
        )
}
