/*
 * Unlike CenteredConstraints, it never sets width or height, so the four parent links are its only
 * effect. The calls run in a different order, but each edge is linked exactly once.
 */
package app.pass.ui

import androidx.constraintlayout.compose.ConstrainScope
import n2.l0_2
import n2.z_2

// Links all four edges to the parent.
internal object TopConstraints : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        l0_2.a_2.a(constrainAs.start, constrainAs.parent.start, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.end, constrainAs.parent.end, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.bottom, constrainAs.parent.bottom, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.top, constrainAs.parent.top, 0.0f, 0.0f, 6, null)
    }
}
