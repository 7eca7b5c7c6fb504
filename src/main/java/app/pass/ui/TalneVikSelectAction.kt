package app.pass.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope as j
import n2.l0_2
import androidx.constraintlayout.compose.Dimension as w_2
import n2.z_2

// Places the element next to the given reference, bounded by the given guideline.
internal class TalneVikSelectAction(
    private val referenceA: ConstrainedLayoutReference,
    private val anchor: j.HorizontalAnchor
) : Function1<ConstrainScope, Unit> {

    /**
     * Top, start and end edges follow the reference and the bottom edge follows the guideline;
     * width and height both come from w_2.a_5.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        l0_2.a_2.a(constrainAs.top, referenceA.bottom, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.start, referenceA.start, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.end, referenceA.end, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.bottom, anchor, 0.0f, 0.0f, 6, null)
        val dimensions = w_2.Companion
        constrainAs.width = dimensions.fillToConstraints
        constrainAs.height = dimensions.fillToConstraints
    }
}
