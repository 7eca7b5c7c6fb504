// Stand-in for the obfuscated library name n2.k = androidx.constraintlayout.compose.ConstraintLayoutKt, for
// compiled callers that expanded the inline ConstraintLayout {} (remembered measurer, scope and state, then
// g = rememberConstraintLayoutMeasurePolicy and MultiMeasureLayout). constraintlayout-compose 1.1.1 no longer has
// that measure policy; its ConstraintLayout is a plain composable again. a(modifier, optimizationLevel, content,
// composer, changed) = ConstraintLayout(modifier, optimizationLevel) { .. }: content gets the layout's scope as
// n2.m_2 and the action to run when the helpers change, and returns the compiled content lambda. The library
// checks the helpers itself after the content, so the action handed in does nothing more.
package n2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

object k {
    @JvmStatic
    fun a(
        modifier: Modifier, optimizationLevel: Int, content: (m_2, () -> Unit) -> (Composer, Int) -> Unit,
        composer: Composer, changed: Int,
    ) {
        val layout: @Composable () -> Unit = {
            ConstraintLayout(modifier, optimizationLevel) {
                val scope = this
                val scopedContent = remember(scope) { content(m_2(scope)) {} }
                @Suppress("UNCHECKED_CAST")
                (scopedContent as @Composable () -> Unit)()
            }
        }
        @Suppress("UNCHECKED_CAST")
        (layout as (Composer, Int) -> Unit)(composer, 0)
    }
}
