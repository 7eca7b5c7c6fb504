package app.streak.ui

import androidx.constraintlayout.compose.ConstrainScope
import n2.l0_2
import n2.z_2

/**
 * Links top, start and end to the parent.
 */
internal object StartTopBottomConstraints : (ConstrainScope) -> Unit {
    /**
     * The top is linked to the parent's top, the start to its start and the end to its end,
     * each with zero margin.
     */
    fun applyConstraints(constrainAs: ConstrainScope) {
        z_2.a_2.a(constrainAs.top, constrainAs.parent.top, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.start, constrainAs.parent.start, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.end, constrainAs.parent.end, 0.0f, 0.0f, 6, null)
    }

    override fun invoke(constrainAs: ConstrainScope) {
        applyConstraints(constrainAs)
    }
}
