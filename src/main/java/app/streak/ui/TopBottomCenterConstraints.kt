package app.streak.ui

import androidx.constraintlayout.compose.ConstrainScope as f_2
import n2.l0_2
import androidx.constraintlayout.compose.Dimension as w_2
import n2.z_2

/**
 * Links start, end and bottom to the parent.
 */
internal object TopBottomCenterConstraints : (f_2) -> Unit {
    /**
     * Same as TopBottomStartConstraints, but the bottom is linked to the parent instead of to an
     * anchor.
     */
    fun applyConstraints(constrainAs: f_2) {
        l0_2.a_2.a(constrainAs.start, constrainAs.parent.start, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.end, constrainAs.parent.end, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.bottom, constrainAs.parent.bottom, 0.0f, 0.0f, 6, null)
        constrainAs.width = w_2.fillToConstraints
    }

    override fun invoke(constrainAs: f_2) {
        applyConstraints(constrainAs)
    }
}
