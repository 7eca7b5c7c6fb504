package app.pass.ui

import androidx.constraintlayout.compose.ConstrainScope
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

// Links all four edges to the parent and sets both dimensions to the same value.
internal object CenteredConstraints : Function1<ConstrainScope, Unit> {

    /**
     * Edges are tied to the parent and both width and height are set to the same dimension from
     * Dimension.a_5.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        l0_2.a_2.a(constrainAs.start, constrainAs.parent.start, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.top, constrainAs.parent.top, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.end, constrainAs.parent.end, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.bottom, constrainAs.parent.bottom, 0.0f, 0.0f, 6, null)
        val dimensions = Dimension.Companion
        // Width and height are set from a single dimension object, so they always match.
        constrainAs.width = dimensions.fillToConstraints
        constrainAs.height = dimensions.fillToConstraints
    }
}
