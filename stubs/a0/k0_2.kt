// Stand-in for the obfuscated library name a0.k0_2 = androidx.compose.material.DividerKt, as compiled code calls
// it, with an explicit composer: a(modifier, color, thickness, startIndent, composer, changed, defaults) =
// Divider. The colour comes packed and the lengths as raw Dp floats; bit n of defaults marks argument n as left
// out, which then takes Divider's own default (the theme's divider colour, 1 dp thick, no indent).
package a0

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object k0_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, color: Long, thickness: Float, startIndent: Float,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val divider: @Composable () -> Unit = {
            val dividerModifier = if (given(0) && modifier != null) modifier else Modifier
            val dividerThickness = if (given(2)) Dp(thickness) else 1.dp
            val indent = if (given(3)) Dp(startIndent) else 0.dp
            if (given(1)) {
                Divider(dividerModifier, Color(color.toULong()), dividerThickness, indent)
            } else {
                Divider(dividerModifier, thickness = dividerThickness, startIndent = indent)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (divider as (Composer, Int) -> Unit)(composer, 0)
    }
}
