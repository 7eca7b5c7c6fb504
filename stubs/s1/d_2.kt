// Stand-in for the obfuscated library name s1.d_2 = androidx.compose.ui.res.StringResources_androidKt,
// as compiled code calls it: d_2.b(id, composer, changed) is stringResource(id) with an explicit composer.
package s1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object d_2 {
    @JvmStatic
    fun b(id: Int, composer: Composer, changed: Int): String {
        val content: @Composable () -> String = { stringResource(id) }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> String)(composer, 0)
    }
}
