/*
 * Constraint block for a title row held between two horizontal anchors. Its top links to ref, its
 * bottom to bottomRef, and its start sits 10 dp in from the parent's start.
 */
package app.pass.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class TitleRowConstraints(
    private val ref: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val bottomRef: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(ref)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 10.dp)
        // Because both vertical links are set and the height keeps its default, the row is
        // positioned between ref and bottomRef rather than stretched to fill that space.
        constrainAs.bottom.linkTo(bottomRef)
        constrainAs.width = Dimension.fillToConstraints
    }

}
