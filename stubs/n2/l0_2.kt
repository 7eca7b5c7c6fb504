// Stand-in for the obfuscated library name n2.l0_2 = androidx.constraintlayout.compose.VerticalAnchorable,
// as compiled code calls it: l0_2.a_2.a(...) is the default-argument form of linkTo
// (margins as raw Dp floats; bit 2 of mask = margin left out, bit 4 = goneMargin left out).
package n2

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

object l0_2 {
    object a_2 {
        @JvmStatic
        fun a(
            anchorable: VerticalAnchorable,
            anchor: ConstraintLayoutBaseScope.VerticalAnchor,
            margin: Float,
            goneMargin: Float,
            mask: Int,
            marker: Any?
        ) {
            anchorable.linkTo(
                anchor,
                Dp(if (mask and 2 != 0) 0f else margin),
                Dp(if (mask and 4 != 0) 0f else goneMargin)
            )
        }

        /** a called with a Dp margin by the hybrid callers that already use Dp values. */
        fun a(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Dp, goneMargin: Float, mask: Int, marker: Any?) =
            a(anchorable, anchor, margin.value, goneMargin, mask, marker)
    }
}
