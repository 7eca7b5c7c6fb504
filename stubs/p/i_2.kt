// Stand-in for the obfuscated library name p.i_2 = androidx.compose.foundation.BorderKt, as compiled code calls
// it: f(modifier, border, shape) = border(BorderStroke, shape), g(modifier, width, color, shape) =
// border(width, color, shape) with the width as a raw Dp float and the colour packed.
package p

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object i_2 {
    @JvmStatic
    fun f(modifier: Modifier, border: BorderStroke, shape: Shape): Modifier = modifier.border(border, shape)

    @JvmStatic
    fun g(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(Dp(width), Color(color.toULong()), shape)
}
