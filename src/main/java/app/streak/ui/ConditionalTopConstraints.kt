package app.streak.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2
import l2.h_2

/**
 * Links start and end to the parent and the bottom, 18dp apart, to the top of [anchor].
 * When [useAlternateAnchor] is true, [alternateAnchor] is used instead of [anchor].
 */
internal class ConditionalTopConstraints(
    private val useAlternateAnchor: Boolean,
    private val anchor: ConstrainedLayoutReference,
    private val alternateAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Start and end are linked to the parent, so the element is centred horizontally.
     */
    fun applyConstraints(constrainAs: ConstrainScope) {
        l0_2.a_2.a(constrainAs.start, constrainAs.parent.start, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.end, constrainAs.parent.end, 0.0f, 0.0f, 6, null)
        if (!useAlternateAnchor) {
            // The bottom is linked to the top of anchor with an 18dp margin.
            z_2.a_2.a(constrainAs.bottom, anchor.top, h_2.m(18f), 0.0f, 4, null)
        } else {
            // Same 18dp gap as the other branch; only the reference element differs.
            z_2.a_2.a(constrainAs.bottom, alternateAnchor.top, h_2.m(18f), 0.0f, 4, null)
        }
        // The width is then set through Dimension.a_5.a() after the bottom link is placed.
        constrainAs.width = Dimension.fillToConstraints
    }

    override fun invoke(constrainAs: ConstrainScope) {
        applyConstraints(constrainAs)
    }
}
