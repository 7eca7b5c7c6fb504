// Stand-in for the obfuscated library name m.b_2 = androidx.compose.animation.AnimatedContentKt, as compiled code
// calls it, with an explicit composer: a(targetState, modifier, transitionSpec, contentAlignment, content,
// composer, changed, defaults) = AnimatedContent; bit n of defaults marks argument n as left out, which then
// takes AnimatedContent's own default.
package m

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object b_2 {
    @JvmStatic
    fun <S> a(
        targetState: S, modifier: Modifier?, transitionSpec: (AnimatedContentTransitionScope<S>.() -> ContentTransform)?,
        contentAlignment: Alignment?, content: (AnimatedContentScope, S, Composer, Int) -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        @Suppress("UNCHECKED_CAST")
        val scoped = content as @Composable AnimatedContentScope.(S) -> Unit
        val animated: @Composable () -> Unit = {
            val boxModifier = if (given(1) && modifier != null) modifier else Modifier
            val alignment = if (given(3) && contentAlignment != null) contentAlignment else Alignment.TopStart
            if (given(2) && transitionSpec != null) {
                AnimatedContent(targetState, boxModifier, transitionSpec, alignment, content = scoped)
            } else {
                AnimatedContent(targetState, boxModifier, contentAlignment = alignment, content = scoped)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (animated as (Composer, Int) -> Unit)(composer, 0)
    }
}
