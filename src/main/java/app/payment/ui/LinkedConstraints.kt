/*
 * Constraint block placed against an anchor given at construction. Its start and end go with the
 * parent's, each passing h_2.m(16f) and flag 4.
 */
package app.payment.ui

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import n2.z_2

internal class LinkedConstraints(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // Both top and bottom are paired with anchor.bottom, not anchor.top, with zero values and
        // flag 6.
        z_2.a_2.a(constrainScope.top, anchor.bottom, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainScope.bottom, anchor.bottom, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainScope.start, constrainScope.parent.start, h_2.m(16f), 0.0f, 4, null)
        l0_2.a_2.a(constrainScope.end, constrainScope.parent.end, h_2.m(16f), 0.0f, 4, null)
    }
}
