// Stand-in for the obfuscated library name s.v0_2 = RowScope's default-argument bridge, as compiled code calls
// it: a(scope, modifier, weight, fill, mask, marker) = weight$default; bit 2 = fill left out (true).
package s

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

object v0_2 {
    @JvmStatic
    fun a(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
        with(scope) { modifier.weight(weight, if (mask and 2 != 0) true else fill) }
}
