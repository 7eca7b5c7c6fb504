// Stand-in for the obfuscated library name p.l_2 = androidx.compose.foundation.CanvasKt, as compiled code calls
// it: a(modifier, onDraw, composer, changed) = Canvas(modifier, onDraw) with an explicit composer; onDraw gets
// the b1.f_2 form of DrawScope.
package p

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import b1.f_2

object l_2 {
    @JvmStatic
    fun a(modifier: Modifier, onDraw: (f_2) -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Canvas(modifier) { onDraw(f_2(this)) } }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
