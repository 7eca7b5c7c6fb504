/*
 * Constrains the view-all text: its end is paired with the parent's end at a 16 margin, and its
 * top with the heading's top at zero.
 */
package lorsarix

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import n2.z_2

class ViewAllConstraints(
    private val headingRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        l0_2.a_2.a(constraints.end, constraints.parent.end, h_2.m(16f), 0.0f, 4, null)
        z_2.a_2.a(constraints.top, headingRef.top, 0.0f, 0.0f, 6, null)
    }
}
