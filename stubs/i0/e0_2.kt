// Stand-in for the obfuscated library name i0.e0_2 = androidx.compose.runtime.EffectsKt, as compiled code calls
// it: c(key, block, composer, changed) = LaunchedEffect(key, block) with an explicit composer.
package i0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

object e0_2 {
    @JvmStatic
    fun c(key: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer, changed: Int) {
        val effect: @Composable () -> Unit = { LaunchedEffect(key, block) }
        @Suppress("UNCHECKED_CAST")
        (effect as (Composer, Int) -> Unit)(composer, 0)
    }
}
