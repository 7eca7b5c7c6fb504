// Stand-in for the obfuscated library name l2.h_2 = androidx.compose.ui.unit.Dp, as compiled
// Compose code calls it: h_2.m(v) is Dp's constructor-impl, which yields the Dp's raw float.
package l2

import androidx.compose.ui.unit.Dp

object h_2 {
    @JvmStatic
    fun m(value: Float): Float = Dp(value).value

    /** m called with an Int by callers that pass whole dp values. */
    @JvmStatic
    fun m(value: Int): Float = Dp(value.toFloat()).value
}
