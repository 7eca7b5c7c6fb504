// Stand-in for the obfuscated library name n1.q0_2 = androidx.compose.ui.layout.OnGloballyPositionedModifierKt, as
// compiled code calls it: a(modifier, onGloballyPositioned) = modifier.onGloballyPositioned(..).
package n1

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

object q0_2 {
    @JvmStatic
    fun a(modifier: Modifier, onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier =
        modifier.onGloballyPositioned(onGloballyPositioned)
}
