// Stand-in for the obfuscated library name l2.m0 as some compiled callers import it (unnamed.`l2$m0`):
// androidx.compose.animation.core.InfiniteTransitionKt, called with an explicit composer:
// c(composer, changed) = rememberInfiniteTransition(); a(transition, initialValue, targetValue, animationSpec,
// composer, changed) = transition.animateFloat(..).
package unnamed

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

@Suppress("ClassName", "UNCHECKED_CAST")
object `l2$m0` {
    @JvmStatic
    fun c(composer: Composer, changed: Int): InfiniteTransition {
        val remembered: @Composable () -> InfiniteTransition = { rememberInfiniteTransition() }
        return (remembered as (Composer, Int) -> InfiniteTransition)(composer, 0)
    }

    @JvmStatic
    fun a(
        transition: InfiniteTransition, initialValue: Float, targetValue: Float,
        animationSpec: InfiniteRepeatableSpec<Float>, composer: Composer, changed: Int,
    ): State<Float> {
        val animated: @Composable () -> State<Float> = { transition.animateFloat(initialValue, targetValue, animationSpec) }
        return (animated as (Composer, Int) -> State<Float>)(composer, 0)
    }
}
