// Stand-in for the obfuscated library name i0.k2_2 = androidx.compose.runtime.Updater, as compiled code calls
// it: a(composer) is its constructor-impl (the composer itself), c(composer, value, block) is set-impl.
package i0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object k2_2 {
    @JvmStatic
    fun a(composer: Composer): Composer = composer

    @JvmStatic
    fun <N, T> c(composer: Composer, value: T, block: N.(T) -> Unit) {
        Updater<N>(composer).set(value, block)
    }
}
