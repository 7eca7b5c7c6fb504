// Stand-in for the obfuscated library name n2.z_2 = androidx.constraintlayout.compose.HorizontalAnchorable,
// as compiled code calls it: z_2.a_2.a(...) is the default-argument form of linkTo
// (margins as raw Dp floats; bit 2 of mask = margin left out, bit 4 = goneMargin left out).
package n2

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable

object z_2 {
    object a_2 {
        @JvmStatic
        fun a(
            anchorable: HorizontalAnchorable,
            anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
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
        fun a(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Dp, goneMargin: Float, mask: Int, marker: Any?) =
            a(anchorable, anchor, margin.value, goneMargin, mask, marker)
    }
}
