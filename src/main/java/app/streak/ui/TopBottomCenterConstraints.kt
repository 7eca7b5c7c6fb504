package app.streak.ui

import androidx.constraintlayout.compose.ConstrainScope
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

/**
 * Links start, end and bottom to the parent.
 */
internal object TopBottomCenterConstraints : (ConstrainScope) -> Unit {
    /**
     * Same as TopBottomStartConstraints, but the bottom is linked to the parent instead of to an
     * anchor.
     */
    fun applyConstraints(constrainAs: ConstrainScope) {
        l0_2.a_2.a(constrainAs.start, constrainAs.parent.start, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.end, constrainAs.parent.end, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.bottom, constrainAs.parent.bottom, 0.0f, 0.0f, 6, null)
        constrainAs.width = Dimension.fillToConstraints
    }

    override fun invoke(constrainAs: ConstrainScope) {
        applyConstraints(constrainAs)
    }
}
