package app.streak.ui

import androidx.constraintlayout.compose.ConstrainScope as f_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as g_2
import n2.l0_2
import androidx.constraintlayout.compose.Dimension as w_2
import n2.z_2

/**
 * Links top and bottom to the parent and the end to the start of [anchor].
 */
internal class TopBottomStartConstraints(private val anchor: g_2) : (f_2) -> Unit {
    /**
     * The end is linked to the start of anchor with no margin, while top and bottom are linked to
     * the parent.
     */
    fun applyConstraints(constrainAs: f_2) {
        l0_2.a_2.a(constrainAs.top, constrainAs.parent.top, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.bottom, constrainAs.parent.bottom, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.end, anchor.start, 0.0f, 0.0f, 6, null)
        constrainAs.width = w_2.fillToConstraints
    }

    override fun invoke(constrainAs: f_2) {
        applyConstraints(constrainAs)
    }
}
