/*
 * Constraint block built around one reference. It passes the scope's start with the parent's start
 * and zero values, and the scope's top with ref.bottom and the value l2.h_2.m(5f). The reference
 * is the only state, so each instance serves that one reference.
 */
package app.select.viewholder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class IconConstraints(private val ref: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        val parentStart = constrainAs.parent.start
        
        n2.l0_2.a_2.a(
            constrainAs.start,
            parentStart,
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
    }
}
