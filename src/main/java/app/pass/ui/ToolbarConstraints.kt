package app.pass.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference as g_2
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope as j

/**
 * Constraint block that pins the composable's top to ref and its sides to the edges of refs; both
 * dimensions use Dimension.a().
 */
class ToolbarConstraints(
    private val ref: j.HorizontalAnchor,
    private val refs: g_2
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(ref)
        constrainAs.start.linkTo(refs.start)
        constrainAs.end.linkTo(refs.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }

}
