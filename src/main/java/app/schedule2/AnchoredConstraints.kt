/*
 * Builds a constraint block for a ConstraintLayout child; each call on a ConstrainScope pins top
 * and start to the parent and bottom to the anchor's bottom, using the margins fixed at
 * construction.
 */
package app.schedule2

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 *  Links top and start to parent
 *  Attaches bottom to the bottom of the anchored composable, full height
 */
class AnchoredConstraints(
    private val topMargin: Dp,
    private val startMargin: Dp,
    private val anchorRef: ConstrainedLayoutReference,
    private val bottomMargin: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        applyConstraints(constrainAs)
    }

    private fun applyConstraints(cons: ConstrainScope) {
        cons.apply {
            top.linkTo(parent.top, margin = topMargin)
            start.linkTo(parent.start, margin = startMargin)
            bottom.linkTo(anchorRef.bottom, margin = bottomMargin)
            // Height spans from the top link to the bottom link, so it grows or shrinks with the
            // anchor's bottom edge.
            height = Dimension.fillToConstraints
        }
    }
}
