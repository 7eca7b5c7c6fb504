// Stand-in for the obfuscated library name s.b1_2 = androidx.compose.foundation.layout.SpacerKt, as
// compiled code calls it: b1_2.a(modifier, composer, changed) is Spacer(modifier) with an explicit composer.
package s

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object b1_2 {
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Spacer(modifier) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
