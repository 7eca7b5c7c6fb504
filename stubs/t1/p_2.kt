// Stand-in for the obfuscated library name t1.p_2 = androidx.compose.ui.semantics.SemanticsModifierKt,
// as compiled code calls it: p_2.b(modifier, mergeDescendants, properties, mask, marker) is the
// default-argument form of Modifier.semantics (bit 1 of mask = mergeDescendants left out).
package t1

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object p_2 {
    @JvmStatic
    fun b(
        modifier: Modifier,
        mergeDescendants: Boolean,
        properties: Function1<SemanticsPropertyReceiver, Unit>,
        mask: Int,
        marker: Any?
    ): Modifier = modifier.semantics(if (mask and 1 != 0) false else mergeDescendants) { properties(this) }
}
