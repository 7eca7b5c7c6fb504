/*
 * Constraint block tied to an anchor given at construction. Start and end go with the parent's,
 * and top goes with the anchor's bottom. Only that last call passes h_2.m(24f) and flag 4.
 */
package app.payment.ui

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import n2.z_2

internal class IconConstraints(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        l0_2.a_2.a(constrainScope.start, constrainScope.parent.start, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainScope.end, constrainScope.parent.end, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainScope.top, anchor.bottom, h_2.m(24f), 0.0f, 4, null)
    }
}
