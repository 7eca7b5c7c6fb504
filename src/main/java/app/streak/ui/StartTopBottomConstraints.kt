package app.streak.ui

import androidx.constraintlayout.compose.ConstrainScope as f_2
import n2.l0_2
import n2.z_2

/**
 * Links start, top and bottom to the parent.
 */
internal object StartTopBottomConstraints : (f_2) -> Unit {
    /**
     * The start is linked to the parent's start, the top to its top and the bottom to its bottom,
     * each with zero margin.
     */
    fun applyConstraints(constrainAs: f_2) {
        z_2.a_2.a(constrainAs.start, constrainAs.parent.start, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.top, constrainAs.parent.top, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.bottom, constrainAs.parent.bottom, 0.0f, 0.0f, 6, null)
    }

    override fun invoke(constrainAs: f_2) {
        applyConstraints(constrainAs)
    }
}
