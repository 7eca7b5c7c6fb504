/*
 * Constrain block that pairs the child's start and top with the parent's start and top at zero
 * margin.
 */
package app.checkout.ui

import androidx.constraintlayout.compose.ConstrainScope
import n2.l0_2
import n2.z_2

internal object TopConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        l0_2.a_2.a(constrainAs.start, constrainAs.parent.start, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.top, constrainAs.parent.top, 0.0f, 0.0f, 6, null)
    }
}
