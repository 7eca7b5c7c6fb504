package app.pass.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

// Links three edges to the parent and one to the given guideline.
internal class ConstraintToAnchor(private val anchor: ConstraintLayoutBaseScope.VerticalAnchor) : Function1<ConstrainScope, Unit> {

    /**
     * Only the end edge follows the guideline, so the width, set from Dimension.a_5, changes with the
     * guideline position.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        l0_2.a_2.a(constrainAs.start, constrainAs.parent.start, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.top, constrainAs.parent.top, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.end, anchor, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.bottom, constrainAs.parent.bottom, 0.0f, 0.0f, 6, null)
        constrainAs.width = Dimension.fillToConstraints
    }
}
