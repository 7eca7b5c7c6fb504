// Stand-in for the obfuscated library name w0.p_2 = androidx.compose.ui.draw.AlphaKt, as compiled code
// calls it: p_2.a(modifier, alpha) is Modifier.alpha(alpha).
package w0

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object p_2 {
    @JvmStatic
    fun a(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
