package app.streak.ui

import androidx.constraintlayout.compose.ConstrainScope as f_2
import n2.l0_2
import n2.z_2

/**
 * Links top, start and end to the parent.
 */
internal object StartTopBottomConstraints : (f_2) -> Unit {
    /**
     * The top is linked to the parent's top, the start to its start and the end to its end,
     * each with zero margin.
     */
    fun applyConstraints(constrainAs: f_2) {
        z_2.a_2.a(constrainAs.top, constrainAs.parent.top, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.start, constrainAs.parent.start, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.end, constrainAs.parent.end, 0.0f, 0.0f, 6, null)
    }

    override fun invoke(constrainAs: f_2) {
        applyConstraints(constrainAs)
    }
}
