package app.pass.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/**
 * Constraint block that pins the composable's start to ref and its top and bottom to the edges of
 * refs; both dimensions use Dimension.a().
 */
class ToolbarConstraints(
    private val ref: ConstraintLayoutBaseScope.VerticalAnchor,
    private val refs: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(ref)
        constrainAs.top.linkTo(refs.top)
        constrainAs.bottom.linkTo(refs.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }

}
