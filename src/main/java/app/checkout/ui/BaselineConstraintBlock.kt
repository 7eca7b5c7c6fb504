/*
 * Constrain block for a ConstraintLayout child: pairs its end, top and bottom anchors with the
 * parent's matching anchors at zero margin and makes its height match the parent.
 */
package app.checkout.ui

import androidx.constraintlayout.compose.ConstrainScope
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

internal object BaselineConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        l0_2.a_2.a(constrainAs.end, constrainAs.parent.end, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.top, constrainAs.parent.top, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.bottom, constrainAs.parent.bottom, 0.0f, 0.0f, 6, null)
        constrainAs.height = Dimension.matchParent
    }
}
