// Stand-in for the obfuscated library name s1.c_2 = androidx.compose.ui.res.PainterResources_androidKt,
// as compiled code calls it: c_2.c(id, composer, changed) is painterResource(id) with an explicit composer.
package s1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object c_2 {
    @JvmStatic
    fun c(id: Int, composer: Composer, changed: Int): Painter {
        val content: @Composable () -> Painter = { painterResource(id) }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> Painter)(composer, 0)
    }
}
