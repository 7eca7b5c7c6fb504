/*
 * Sizes an element horizontally from one sibling's end to a vertical anchor and places its top
 * under a second sibling.
 */
package app.masterclass.ui2

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

/**
 * first supplies the start edge and anchor supplies the end edge, each paired with h_2.m(12.0f).
 * second supplies the top edge, paired with h_2.m(6.0f).
 */
internal class DividerConstraints(
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference,
    private val anchor: VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope): Unit {
        l0_2.a_2.a(constrain.start, first.end, h_2.m(12.0f), 0.0f, 4, null)
        z_2.a_2.a(constrain.top, second.bottom, h_2.m(6.0f), 0.0f, 4, null)
        l0_2.a_2.a(constrain.end, anchor, h_2.m(12.0f), 0.0f, 4, null)
        // Only the width fills the span between first's end and anchor; no height is set here.
        constrain.width = Dimension.fillToConstraints
    }
}
