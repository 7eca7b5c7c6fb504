/*
 * Stretches an element across the parent's full width and from the parent's top down to the top of
 * a referenced sibling, so it fills the space above that sibling.
 */
package app.masterclass.ui2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

/**
 * reference is the sibling whose top edge bounds this element's bottom edge.
 */
internal class CenteredRowConstraints(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope): Unit {
        z_2.a_2.a(constrain.top, constrain.parent.top, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrain.bottom, reference.top, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrain.start, constrain.parent.start, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrain.end, constrain.parent.end, 0.0f, 0.0f, 6, null)
        // fillToConstraints takes both sizes from the anchor pairs above. The width runs from the
        // parent's start to its end, and the height runs from the parent's top to the reference's
        // top.
        constrain.width = Dimension.fillToConstraints
        constrain.height = Dimension.fillToConstraints
    }
}
