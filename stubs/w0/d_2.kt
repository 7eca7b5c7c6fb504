// Stand-in for the obfuscated library name w0.d_2 = androidx.compose.ui.draw.ClipKt, as compiled code
// calls it: d_2.a(modifier, shape) is Modifier.clip(shape).
package w0

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object d_2 {
    @JvmStatic
    fun a(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
