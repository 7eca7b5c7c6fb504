// Stand-in for the obfuscated library name s.l_2 = androidx.compose.foundation.layout.BoxWithConstraintsKt, as
// compiled code calls it, with an explicit composer: a(modifier, contentAlignment, propagateMinConstraints,
// content, composer, changed, defaults) = BoxWithConstraints; bit n of defaults marks argument n as left out,
// which then takes BoxWithConstraints' own default. content receives the scope as s.m_2.
package s

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object l_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, contentAlignment: Alignment?, propagateMinConstraints: Boolean,
        content: (m_2, Composer, Int) -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        @Suppress("UNCHECKED_CAST")
        val scoped = content as @Composable (m_2) -> Unit
        val box: @Composable () -> Unit = {
            BoxWithConstraints(
                modifier = if (given(0) && modifier != null) modifier else Modifier,
                contentAlignment = if (given(1) && contentAlignment != null) contentAlignment else Alignment.TopStart,
                propagateMinConstraints = given(2) && propagateMinConstraints,
            ) { scoped(m_2(this)) }
        }
        @Suppress("UNCHECKED_CAST")
        (box as (Composer, Int) -> Unit)(composer, 0)
    }
}
