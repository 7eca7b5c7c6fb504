package app.streak.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

/**
 * Links start and end to the parent and the bottom to the top of [anchor].
 */
internal class TopBottomStartConstraints(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * The bottom is linked to the top of anchor with no margin, while start and end are linked to
     * the parent.
     */
    fun applyConstraints(constrainAs: ConstrainScope) {
        l0_2.a_2.a(constrainAs.start, constrainAs.parent.start, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.end, constrainAs.parent.end, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.bottom, anchor.top, 0.0f, 0.0f, 6, null)
        constrainAs.width = Dimension.fillToConstraints
    }

    override fun invoke(constrainAs: ConstrainScope) {
        applyConstraints(constrainAs)
    }
}
