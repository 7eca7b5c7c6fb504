/*
 * Constrains the sub-heading: its start is paired with the heading's start and its top with the
 * heading's bottom, with a 4 margin. Its bottom and end are paired with the parent's, each with a
 * 16 margin.
 */
package lorsarix

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

class SubHeadingConstraints(
    private val headingRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        l0_2.a_2.a(constraints.start, headingRef.start, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constraints.top, headingRef.bottom, h_2.m(4f), 0.0f, 4, null)
        z_2.a_2.a(constraints.bottom, constraints.parent.bottom, h_2.m(16f), 0.0f, 4, null)
        l0_2.a_2.a(constraints.end, constraints.parent.end, h_2.m(16f), 0.0f, 4, null)
        // fillToConstraints makes the width span from the heading's start to the parent's end,
        // less the margin.
        constraints.width = Dimension.fillToConstraints
    }
}
