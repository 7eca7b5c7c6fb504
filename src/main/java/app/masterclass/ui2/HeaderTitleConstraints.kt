/*
 * Stretches an element across the parent, passing h_2.m(16.0f) for the start and end pairs, and
 * keeps it vertically within a referenced sibling's span.
 */
package app.masterclass.ui2

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

internal class HeaderTitleConstraints(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope): Unit {
        l0_2.a_2.a(constrain.start, constrain.parent.start, h_2.m(16.0f), 0.0f, 4, null)
        l0_2.a_2.a(constrain.end, constrain.parent.end, h_2.m(16.0f), 0.0f, 4, null)
        // Both the top and the bottom are paired with the reference's matching edges, so the
        // element's vertical position follows the reference's span rather than the parent's.
        z_2.a_2.a(constrain.top, reference.top, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrain.bottom, reference.bottom, 0.0f, 0.0f, 6, null)
        // The width fills between the inset start and end pairs; the height is left unset.
        constrain.width = Dimension.fillToConstraints
    }
}
