package app.pass.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope as j

/**
 * Top follows ref, and the bottom is bounded by bottomRef rather than by the parent.
 */
class TitleRowConstraints(
    private val ref: j.HorizontalAnchor,
    private val bottomRef: j.HorizontalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(ref)
        // The 10.dp margin keeps the row off the parent edge given by f().e().
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 10.dp)
        constrainAs.bottom.linkTo(bottomRef)
        constrainAs.width = Dimension.fillToConstraints
    }

}
