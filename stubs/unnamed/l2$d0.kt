// Stand-in for the obfuscated library name l2.d0 as some compiled callers import it (unnamed.`l2$d0`):
// androidx.compose.animation.core.EasingKt; c() = LinearEasing (the getters in name order; probable).
package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

@Suppress("ClassName")
object `l2$d0` {
    @JvmStatic
    fun c(): Easing = LinearEasing
}
