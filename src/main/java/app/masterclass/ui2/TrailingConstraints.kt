/*
 * Stretches an element across the parent's full width and places it under a referenced sibling,
 * passing h_2.m(36.0f) for the gap.
 */
package app.masterclass.ui2

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

internal class TrailingConstraints(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope): Unit {
        l0_2.a_2.a(constrain.start, constrain.parent.start, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrain.end, constrain.parent.end, 0.0f, 0.0f, 6, null)
        // Only the top is paired with the reference's bottom, so the element's bottom edge stays
        // free.
        z_2.a_2.a(constrain.top, reference.bottom, h_2.m(36.0f), 0.0f, 4, null)
        // The width fills the span between the parent's start and end; no height is set.
        constrain.width = Dimension.fillToConstraints
    }
}
