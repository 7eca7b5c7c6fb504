// Stand-in for the obfuscated library name s.y0_2 = androidx.compose.foundation.layout.SizeKt, as
// compiled code calls it (Dp values as raw floats; the $default forms take a mask of left-out arguments).
// Only the letters whose meaning the callers show are here (j, l, m, p, q, r, D, F, H: the letters in name
// order, with their $default forms: fillMaxHeight, fillMaxSize, fillMaxWidth, heightIn, requiredHeight,
// wrapContentHeight, wrapContentSize, wrapContentWidth).
package s

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.requiredHeight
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

    /** fillMaxHeight$default(modifier, fraction, mask, marker); bit 1 = fraction left out. */
    @JvmStatic
    fun j(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxHeight(if (mask and 1 != 0) 1f else fraction)

    /** fillMaxSize$default(modifier, fraction, mask, marker); bit 1 = fraction left out. */
    @JvmStatic
    fun l(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxSize(if (mask and 1 != 0) 1f else fraction)

    /** wrapContentHeight$default(modifier, align, unbounded, mask, marker); bit 1/2 = that argument left out. */
    @JvmStatic
    fun D(modifier: Modifier, align: Alignment.Vertical?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.wrapContentHeight(
            if (mask and 1 != 0 || align == null) Alignment.CenterVertically else align,
            if (mask and 2 != 0) false else unbounded
        )

    /** wrapContentSize$default(modifier, align, unbounded, mask, marker); bit 1/2 = that argument left out. */
    @JvmStatic
    fun F(modifier: Modifier, align: Alignment?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.wrapContentSize(
            if (mask and 1 != 0 || align == null) Alignment.Center else align,
            if (mask and 2 != 0) false else unbounded
        )

    /** wrapContentWidth$default(modifier, align, unbounded, mask, marker); bit 1/2 = that argument left out. */
    @JvmStatic
    fun H(modifier: Modifier, align: Alignment.Horizontal?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.wrapContentWidth(
            if (mask and 1 != 0 || align == null) Alignment.CenterHorizontally else align,
            if (mask and 2 != 0) false else unbounded
        )

    /** fillMaxWidth(modifier, fraction). */
    @JvmStatic
    fun m(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** heightIn(modifier, min, max). */
    @JvmStatic
    fun p(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(Dp(min), Dp(max))

    /** heightIn$default(modifier, min, max, mask, marker); bit 1/2 = that bound left out. */
    @JvmStatic
    fun q(modifier: Modifier, min: Float, max: Float, mask: Int, marker: Any?): Modifier =
        modifier.heightIn(
            if (mask and 1 != 0) Dp.Unspecified else Dp(min),
            if (mask and 2 != 0) Dp.Unspecified else Dp(max)
        )

    /** requiredHeight(modifier, dp). */
    @JvmStatic
    fun r(modifier: Modifier, height: Float): Modifier = modifier.requiredHeight(Dp(height))
}
