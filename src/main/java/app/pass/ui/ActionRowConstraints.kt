/*
 * Constraint block for a full-width row whose top hangs from the given anchor and whose start, end
 * and bottom meet the parent's edges.
 */
package app.pass.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class ActionRowConstraints(private val ref: ConstraintLayoutBaseScope.HorizontalAnchor) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(ref)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // The width fills the span between the parent's start and end instead of wrapping the
        // content.
        constrainAs.width = Dimension.fillToConstraints
    }

}
