package app.pass.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

// Places the element next to the given reference, bounded by the given guideline.
internal class TalneVikSelectAction(
    private val referenceA: ConstrainedLayoutReference,
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {

    /**
     * The start edge follows the reference's end, top and bottom follow the reference, and the end
     * edge follows the guideline;
     * width and height both come from Dimension.a_5.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        l0_2.a_2.a(constrainAs.start, referenceA.end, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.top, referenceA.top, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.bottom, referenceA.bottom, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.end, anchor, 0.0f, 0.0f, 6, null)
        val dimensions = Dimension.Companion
        constrainAs.width = dimensions.fillToConstraints
        constrainAs.height = dimensions.fillToConstraints
    }
}
