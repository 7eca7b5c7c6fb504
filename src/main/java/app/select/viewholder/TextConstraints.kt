/*
 * Constraint block that pairs three edges of the scope. Start goes with the parent's start and
 * zero values, top with ref.bottom and l2.h_2.m(5f), and bottom with the parent's bottom and
 * l2.h_2.m(16f). The reference is the only state, so each instance serves that one reference.
 */
package app.select.viewholder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TextConstraints(private val ref: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        n2.l0_2.a_2.a(
            constrainAs.start,
            constrainAs.parent.start,
            0f,
            0f,
            6,
            null
        )
        
        n2.z_2.a_2.a(
            constrainAs.top,
            ref.bottom,
            l2.h_2.m(5f),
            0f,
            4,
            null
        )
        
        n2.z_2.a_2.a(
            constrainAs.bottom,
            constrainAs.parent.bottom,
            l2.h_2.m(16f),
            0f,
            4,
            null
        )
    }
}
