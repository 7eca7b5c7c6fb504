/*
 * Constraint block for a full-width band held between two horizontal anchors. Its top links to
 * ref, its bottom to bottomRef, and its sides to the parent's edges.
 */
package app.pass.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class FooterConstraints(
    private val ref: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val bottomRef: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(ref)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(bottomRef)
        // The width fills the parent from start to end. The height keeps its default, so the two
        // vertical links position the band between the anchors without stretching it.
        constrainAs.width = Dimension.fillToConstraints
    }

}
